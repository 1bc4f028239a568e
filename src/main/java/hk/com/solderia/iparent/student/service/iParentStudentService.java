/*
 * Parent-app student store built on the shared StudentService, with one extra operation for
 * editing a student. updateStudentInfo first sends the edit through StudentInfoService. Only after
 * that call completes does it swap the edited record into the in-memory list, using the inherited
 * list and set, and then persist the whole list with save. As a result, the server and the local
 * copy are changed in that order.
 */
package hk.com.solderia.iparent.student.service;

import android.text.TextUtils;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.communication.cache.CacheCommunicationService;
import hk.com.solderia.backend.communication.cache.CommunicationCacheListService;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.student.services.StudentInfoService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.iparent.database.repository.iParentParentStudentRecordRepository;

import io.reactivex.Completable;
import io.reactivex.subjects.Subject;

/**
 * The parent app's student store, which can also change a student's own details on the server.
 */
public class iParentStudentService extends StudentService<ParentStudentRecord, CenterRecord> {

    /**
     * Carries out the server-side update of a student's details for updateStudentInfo.
     */
    private final StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService;

    public iParentStudentService(iParentParentStudentRecordRepository repository,
                                 StudentInfoService<CenterRecord, ParentStudentRecord> studentInfoService,
                                 BackendServerHttpCommunicationService communicationService,
                                 CommunicationCacheListService<CacheCommunicationService, ParentStudentRecord> communicationCacheService,
                                 Subject<AccountService.Status> accountStatusSubject) {
        // Everything except the server update of student details is passed up to StudentService.
        super(repository, communicationService, communicationCacheService, accountStatusSubject);
        this.studentInfoService = studentInfoService;
    }

    /**
     * Sends the edited record to the server; on success it replaces the stored student with the
     * same key, in memory and in the local database.
     */
    public Completable updateStudentInfo(CenterRecord center, String username, ParentStudentRecord record) {
        // andThen subscribes to the local step only after the server call completes; if the call
        // errors, the stored students stay as they were.
        return studentInfoService.updateStudentInfo(center, username, record)
                .andThen(Completable.fromAction(() -> {
                    set(Stream.of(list())
                            .map(student -> TextUtils.equals(student.getStudentkey(), record.getStudentkey()) ? record : student)
                            .toList());
                    // The whole current list is written back, not just the changed student, so the
                    // local database ends up matching memory.
                    save(list());
                }));
    }
}
