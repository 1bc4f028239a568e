/*
 * Keeps the subject records of the given centers in memory through StorageService and persists
 * them through the repository. load asks the repository for the subjects of those centers and
 * stores them with set, and the lookups search that stored data by short name, optionally also by
 * center key. A subscription made in the constructor clears both the memory and the repository
 * whenever the account status turns to LOGOUT.
 */
package hk.com.solderia.backend.system.services;

import android.text.TextUtils;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.SubjectRecord;
import hk.com.solderia.backend.database.repository.SubjectRecordRepository;

import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Array;
import java.util.List;

import javax.inject.Inject;

/**
 * The subjects of the selected centers; a subject is found by its short name (the subject code
 * classes and enrollments carry). Dropped on logout.
 */
public class SubjectService<S extends SubjectRecord, C extends AbstractCenterRecord> extends StorageService<S, C> {

    /**
     * Runtime element class, which save needs to build a real S[] because a generic array can't be
     * created with new.
     */
    private final Class<S> classType;
    private final SubjectRecordRepository<S, C> subjectRecordRepository;
    private final Disposable disposable;

    @Inject
    public SubjectService(Class<S> classType, SubjectRecordRepository<S, C> subjectRecordRepository, Subject<AccountService.Status> accountStatusSubject) {
        this.classType = classType;
        this.subjectRecordRepository = subjectRecordRepository;
        this.disposable = accountStatusSubject
                .filter(status -> status == AccountService.Status.LOGOUT)
                .subscribe(status -> this.clear());
    }

    @Override
    public void load(List<C> records) {
        this.set(subjectRecordRepository.getSubjects(records));
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean save(List<S> data) {
        // A null list becomes an empty stream, so the repository then gets a zero-length array
        // rather than null.
        final S[] records = Stream.ofNullable(data).toArray(size -> (S[]) Array.newInstance(classType, size));
        return subjectRecordRepository.saveSubject(records);
    }

    @Override
    public void clear() {
        super.clear();
        subjectRecordRepository.clear();
    }

    public Optional<S> getSubjectForSubjectCode(String subjectCode) {
        return this.get(subject -> TextUtils.equals(subjectCode, subject.getSubject_shortname()));
    }

    public Optional<S> getSubjectForSubjectCode(int centerKey, String subjectCode) {
        // The key is compared as text, so centerKey 12 matches "12" but not "012";
        // TextUtils.equals also counts two nulls as equal.
        return this.get(subject -> TextUtils.equals(String.valueOf(centerKey), subject.getCenterkey())
                && TextUtils.equals(subjectCode, subject.getSubject_shortname()));
    }

    @Override
    protected void finalize() {
        RxUtils.finalize(this.disposable);
    }
}
