/*
 * Sends QR-code check-ins and check-in history queries to the backend, drawing the account name,
 * the selected center or centers and device details from injected services. Each of the three
 * check-in methods builds a CheckInRequest differently: one from the already selected student and
 * center, one by finding the student and center from the QR code itself, and one from the database
 * of the selected centers. All three post through the same studentCheckIn endpoint of
 * SelfCheckInCommunicationService. Every network call is wrapped with
 * RxUtils.applySingleSchedulers. studentCheckIn also changes the selected student held by
 * StudentService, which selfCheckIn later reads.
 */
package hk.com.solderia.backend.attendance.services;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.attendance.communication.SelfCheckInCommunicationService;
import hk.com.solderia.backend.attendance.communication.data.CheckInRecord;
import hk.com.solderia.backend.attendance.communication.data.CheckInRequest;
import hk.com.solderia.backend.attendance.communication.data.CheckInResponse;
import hk.com.solderia.backend.attendance.communication.data.GetCheckInRecordRequest;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.istaff.iStaffParentStudentRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CheckInService<C extends AbstractCenterRecord, P extends ParentStudentRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(CheckInService.class);

    /**
     * Supplies both the single selected center used by selfCheckIn and the list of selected
     * centers used by staffCheckIn and getCheckInRecords.
     */
    private final CenterService<C> centerService;

    private final StudentService<P, C> studentService;

    private final BackendServerHttpCommunicationService backendServerHttpCommunicationService;

    private final AccountService<C, ?> accountService;

    private final SystemInfoService<?> systemInfoService;

    @Inject
    public CheckInService(CenterService<C> centerService,
                          StudentService<P, C> studentService,
                          BackendServerHttpCommunicationService backendServerHttpCommunicationService,
                          AccountService<C, ?> accountService,
                          SystemInfoService<?> systemInfoService) {
        this.centerService = centerService;
        this.studentService = studentService;
        this.backendServerHttpCommunicationService = backendServerHttpCommunicationService;
        this.accountService = accountService;
        this.systemInfoService = systemInfoService;
    }

    /**
     * Checks in the student already chosen in StudentService at the center chosen in
     * CenterService, so both must be selected first; a null student fails at getStudentkey before
     * any request is built. Unlike studentCheckIn, this method does not use the QR code to find
     * the student; it only carries the code in the request.
     */
    public Single<CheckInResponse> selfCheckIn(String qrCode) {

        final C centerRecord = centerService.getSelectCenterRecord();
        final P selectedStudent = studentService.getSelectedStudent();

        final CheckInRequest request = new CheckInRequest(centerRecord, accountService.getUsername());
        request.setStudentkey(selectedStudent.getStudentkey());
        request.setQrcode(qrCode);
        // Device name, OS and identifier are attached here and in staffCheckIn, but not to the
        // request built by studentCheckIn.
        request.setDeviceName(systemInfoService.getDeviceName());
        request.setDeviceVersion(systemInfoService.getDeviceOS());
        request.setDeviceIdentifier(systemInfoService.getDeviceIdentifier());

        LOGGER.debug("Student[key={}, name={}] check in with QR code {}",
                selectedStudent.getStudentkey(),
                LanguageUtils.getStudentName(selectedStudent),
                qrCode);

        return backendServerHttpCommunicationService
                .createService(SelfCheckInCommunicationService.class)
                .studentCheckIn(request)
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Finds the student from the QR code itself, then that student's center, and contacts the
     * backend only when both are found.
     */
    public Single<CheckInResponse> studentCheckIn(String qrCode) {

        final Optional<P> student =
                studentService.getStudent(qrCode);
        // With no matching student the key falls back to -1, so getCenter is still called. When a
        // student is found, the cast requires the record to be an iStaffParentStudentRecord, or a
        // ClassCastException is thrown.
        final C center = centerService
                .getCenter(student
                        .map(studentRecord -> (iStaffParentStudentRecord) studentRecord)
                        .map(iStaffParentStudentRecord::getCenterkey)
                        .orElse(-1));

        if (student.isPresent() && center != null) {

            final P record = student.get();
            // The match becomes the selected student before the request is sent, so the selection
            // changes even if the backend later rejects the check-in.
            studentService.setSelectedStudent(record);
            final CheckInRequest request = new CheckInRequest(center, record,
                    qrCode, accountService.getUsername());

            LOGGER.debug("Student[key={}, name={}] check in with QR code",
                    record.getStudentkey(),
                    LanguageUtils.getStudentName(record));

            return backendServerHttpCommunicationService
                    .createService(SelfCheckInCommunicationService.class)
                    .studentCheckIn(request)
                    .compose(RxUtils.applySingleSchedulers());
        }

        // Example: a QR code that matches no student, or whose student's center key finds no
        // center, gets a ready response marked invalid without any network call.
        final CheckInResponse response = new CheckInResponse();
        response.setInvalidQRCode();
        return Single.just(response);
    }

    public Single<CheckInResponse> staffCheckIn(String qrCode) {

        // Reduces the selected centers to their database name. single() needs exactly one distinct
        // value, so a null or empty list, or centers in two databases, throws here synchronously
        // instead of failing the returned Single. Example: three centers all in database x reduce
        // to one x and pass.
        final String centerDb = Stream.ofNullable(centerService.getSelectCenterRecords())
                .map(AbstractCenterRecord::getCenterdb)
                .distinct()
                .single();
        // No student key is set; the request carries only the database name, the QR code and the
        // username.
        final CheckInRequest request =
                new CheckInRequest(centerDb, qrCode, accountService.getUsername());

        request.setDeviceName(systemInfoService.getDeviceName());
        request.setDeviceVersion(systemInfoService.getDeviceOS());
        request.setDeviceIdentifier(systemInfoService.getDeviceIdentifier());

        LOGGER.debug("Staff[username={}] check in with QR code {}",
                accountService.getUsername(), qrCode);

        return backendServerHttpCommunicationService
                .createService(SelfCheckInCommunicationService.class)
                .studentCheckIn(request)
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Fetches the history for the current user across all selected centers, handing the list to
     * the request as it is.
     */
    public Single<List<CheckInRecord>> getCheckInRecords() {

        final GetCheckInRecordRequest request = new GetCheckInRecordRequest(
                accountService.getUsername(),
                centerService.getSelectCenterRecords()
        );

        return backendServerHttpCommunicationService
                .createService(SelfCheckInCommunicationService.class)
                .getCheckInRecords(request)
                .compose(RxUtils.applySingleSchedulers());
    }
}
