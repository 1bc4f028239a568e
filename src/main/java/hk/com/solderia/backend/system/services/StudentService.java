/*
 * Keeps the parent's student records for the accessible centers in memory, together with one
 * selected student, and fetches student and class-summary data from the backend on request. load
 * fills the inherited list from the repository, save writes to the repository only, and lookups
 * match students by student key. A student's position in the list picks its color from the
 * message-contact palette. A LOGOUT emitted on the account-status subject clears the list, the
 * selection and the repository.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.communication.cache.request.RetrieveParentStudentRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ClassSummaryRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.database.repository.ParentStudentRecordRepository;
import hk.com.solderia.backend.message.ColorCode;
import hk.com.solderia.backend.student.communication.data.request.RetrieveClassSummaryRecordRequest;
import hk.com.solderia.backend.student.communication.service.ParentStudentCommunicationService;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.subjects.Subject;

import java.util.List;

import javax.inject.Inject;

public class StudentService<S extends ParentStudentRecord, C extends AbstractCenterRecord> extends StorageService<S, C> {

    private final ParentStudentRecordRepository<S, C> studentRecordRepository;
    private final BackendServerHttpCommunicationService communicationService;
    private final CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> parentStudentRecordCacheService;
    private final Disposable disposable;

    /**
     * Not checked against the stored list; clear() resets it to null.
     */
    private S selectedStudent;

    @Inject
    public StudentService(
            ParentStudentRecordRepository<S, C> studentRecordRepository,
            BackendServerHttpCommunicationService communicationService,
            CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> parentStudentRecordCacheService,
            Subject<AccountService.Status> accountStatusSubject
    ) {
        this.studentRecordRepository = studentRecordRepository;
        this.communicationService = communicationService;
        this.parentStudentRecordCacheService = parentStudentRecordCacheService;
        // Other statuses are ignored; the subscription is kept until the object is finalized.
        this.disposable = accountStatusSubject
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    @Override
    public boolean save(List<S> students) {
        return this.studentRecordRepository.saveParentStudentRecords(students);
    }

    public S getSelectedStudent() {
        return selectedStudent;
    }

    public void setSelectedStudent(S selectedStudent) {
        this.selectedStudent = selectedStudent;
    }

    @Override
    public void clear() {
        super.clear();
        this.selectedStudent = null;
        this.studentRecordRepository.clear();
    }

    @Override
    public void load(List<C> accessibleCenters) {
        List<S> studentRecordList = this.studentRecordRepository.getParentStudentRecords(accessibleCenters);
        this.set(studentRecordList);
    }

    public Optional<S> getStudent(String studentKey) {
        // TextUtils.equals also treats two null keys as equal, and the first match in list order
        // wins.
        return this.get(parentStudentRecord -> TextUtils.equals(studentKey, parentStudentRecord.getStudentkey()));
    }

    public Optional<S> getStudent(int studentKey) {
        // The number is compared as its decimal text, so 42 matches a stored key of "42" but not
        // "042".
        return this.getStudent(String.valueOf(studentKey));
    }

    public boolean isSingle() {
        // Counts every stored entry, so it is true only when the list holds exactly one.
        return this.list().size() == 1;
    }

    public Single<List<S>> getParentStudentRecords(C centerKey, String username) {
        final RetrieveParentStudentRequest<C> request = new RetrieveParentStudentRequest<>(centerKey, username);
        // The cast to S is unchecked under erasure, so a record of another subclass fails only
        // where it is later used as S. A null result maps to an empty list, and the records are
        // not stored in this service.
        return this.parentStudentRecordCacheService.getCache(request)
                .map((Function<List<ParentStudentRecord>, List<S>>) parentStudentRecords -> Stream.ofNullable(parentStudentRecords)
                        .map(o -> (S) o)
                        .toList());
    }

    public Single<List<ClassSummaryRecord>> retrieveClassSummaryRecord(C centerKey, S studentRecord) {
        final RetrieveClassSummaryRecordRequest retrieveClassSummaryRecordRequest = new RetrieveClassSummaryRecordRequest(centerKey, studentRecord);
        // The result goes back to the caller and is not kept in this service.
        return communicationService.createService(ParentStudentCommunicationService.class)
                .retrieveClassSummaryRecord(retrieveClassSummaryRecordRequest)
                .compose(RxUtils.applySingleSchedulers());
    }

    public int getIndexOfStudent(S student) {
        // Throws from single() when the student's key is not stored or is stored more than once.
        return this.getIndex(pair ->
                TextUtils.equals(pair.getSecond().getStudentkey(), student.getStudentkey()));
    }

    public int getStudentColor(S student, int defaultColor) {
        final int index = this.getIndexOfStudent(student);
        // For a student third in the list, index 2 is passed to the palette lookup together with
        // the caller's default.
        return ColorCode.getColor(ColorCode.MessageContactColor, index, defaultColor);
    }

    public int getStudentColor(Optional<S> student, int defaultColor) {
        // An empty Optional yields ColorCode.DEFAULT rather than the defaultColor argument, which
        // is used only for a present student.
        return student
                .map(o -> this.getStudentColor(o, defaultColor))
                .orElse(ColorCode.DEFAULT.getColor());
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
