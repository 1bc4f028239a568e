/*
 * Sends changes to a single class to the class schedule endpoint. setStudentClass must come first:
 * each request reads the held class for its keys, and the selected center is fetched again on
 * every call. Each change builds an UpdateStudentClassRequest with one action, adds an attendance
 * key and a timeslot when the action needs them, posts it, and maps the status text the server
 * returns onto the enum. The timeslot query runs on RxUtils' schedulers, while the change calls
 * leave scheduling to the caller.
 */
package hk.com.solderia.iparent.classschedule.makeup.services;

import android.text.TextUtils;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.classschedule.makeup.data.TimeSlot;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.iparent.classschedule.communication.ClassScheduleCommunicationService;
import hk.com.solderia.iparent.classschedule.communication.data.RetrieveAvailableMakeupTimeslotRequest;
import hk.com.solderia.iparent.classschedule.communication.data.StudentClass;
import hk.com.solderia.iparent.classschedule.communication.data.UpdateStudentClassRequest;

import io.reactivex.Single;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The parent's own leave and makeup arrangements for one class (set with setStudentClass): the
 * open makeup timeslots and the changes sent to the server, each answered with a status.
 */
public class SelfMakeupServerService {
    private static final Logger LOGGER = LoggerFactory.getLogger(SelfMakeupServerService.class);

    /**
     * The server's answer to a change. NoResponse stands for an answer without a known status.
     */
    public enum AttendanceChangeResponseStatus {
        /**
         * Names must match the server's text exactly, case included, because update compares them
         * with TextUtils.equals.
         */
        Success, WaitForReview, QuotaFull, NoResponse, SelectedTimeSlotNoAvailable
    }

    private final CenterService<CenterRecord> centerService;
    private final BackendServerHttpCommunicationService communicationService;

    /**
     * Null until setStudentClass; building any request while it is null throws
     * NullPointerException at call time, before a Single exists.
     */
    private StudentClass studentClass;

    public SelfMakeupServerService(CenterService<CenterRecord> centerService,
                                   BackendServerHttpCommunicationService communicationService) {
        this.centerService = centerService;
        this.communicationService = communicationService;
    }

    public StudentClass getStudentClass() {
        return studentClass;
    }

    public void setStudentClass(StudentClass studentClass) {
        this.studentClass = studentClass;
    }

    private ClassScheduleCommunicationService getService() {
        return communicationService.createService(ClassScheduleCommunicationService.class);
    }

    /**
     * The open makeup timeslots of the class, grouped by date. The center's settings decide
     * whether a slot's text shows the classroom and the schedule name.
     */
    public Single<Map<Date, List<TimeSlot>>> getAvailableMakeupTimeslots() {
        // Read once, so the request and the display flags in map use the same center.
        final CenterRecord centerRecord = centerService.getSelectCenterRecord();
        return getService()
                .retrieveAvailableMakeupTimeslot(new RetrieveAvailableMakeupTimeslotRequest(centerRecord, studentClass))
                .map(dates -> new TimeSlot.Builder<>()
                        .setAvailableMakeupClassDates(dates)
                        .setShowClassRoom(centerRecord.isIparentshowclassroom())
                        .setShowUserDefinedScheduleName(centerRecord.isiParentShowUserDefinedScheduleName())
                        .build())
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .compose(RxUtils.applySingleSchedulers());
    }

    public Single<AttendanceChangeResponseStatus> confirmAbsent(int attendanceKey, String updatedby) {
        // confirmAbsent and cancelAbsent differ only in the action; both carry the leave nature
        // key and no timeslot.
        return update(request(UpdateStudentClassRequest.CONFIRM_ABSENT, attendanceKey, updatedby));
    }

    public Single<AttendanceChangeResponseStatus> cancelAbsent(int attendanceKey, String updatedby) {
        return update(request(UpdateStudentClassRequest.CANCEL_ABSENT, attendanceKey, updatedby));
    }

    /**
     * confirmClass and makeup send the same fields; only the action tells the server which change
     * it is.
     */
    public Single<AttendanceChangeResponseStatus> confirmClass(Date date, String time, String classroom, String instructor,
                                                               String sinstructor, int attendanceKey, String updatedby) {
        final UpdateStudentClassRequest request = request(UpdateStudentClassRequest.CONFIRM_CLASS, attendanceKey, updatedby);
        request.setTimeSlot(date, time, classroom, instructor, sinstructor);
        return update(request);
    }

    public Single<AttendanceChangeResponseStatus> makeup(Date date, String time, String classroom, String instructor,
                                                         String sinstructor, int attendanceKey, String updatedby) {
        final UpdateStudentClassRequest request = request(UpdateStudentClassRequest.MAKEUP, attendanceKey, updatedby);
        request.setTimeSlot(date, time, classroom, instructor, sinstructor);
        return update(request);
    }

    /**
     * Carries an attendance key but no timeslot, so date, time, classroom and instructors stay
     * unset.
     */
    public Single<AttendanceChangeResponseStatus> makeupTBD(int attendanceKey, String updatedby) {
        return update(request(UpdateStudentClassRequest.MAKEUP_TBD, attendanceKey, updatedby));
    }

    public Single<AttendanceChangeResponseStatus> cancelMakeup(int attendanceKey, String updatedby) {
        return update(request(UpdateStudentClassRequest.CANCEL_MAKEUP, attendanceKey, updatedby));
    }

    /**
     * The only change sent without an attendance key, so that field stays null in the body.
     */
    public Single<AttendanceChangeResponseStatus> cancelRequest(String updatedby) {
        return update(new UpdateStudentClassRequest(UpdateStudentClassRequest.CANCEL_REQUEST,
                centerService.getSelectCenterRecord(), studentClass, updatedby));
    }

    /**
     * Used by every action except cancelRequest; the int key becomes text, e.g. 3 becomes "3".
     */
    private UpdateStudentClassRequest request(String action, int attendanceKey, String updatedby) {
        final UpdateStudentClassRequest request = new UpdateStudentClassRequest(action,
                centerService.getSelectCenterRecord(), studentClass, updatedby);
        request.setAttendanceKey(String.valueOf(attendanceKey));
        return request;
    }

    /**
     * Sends the change; a status the enum does not know, or none, gives NoResponse.
     */
    private Single<AttendanceChangeResponseStatus> update(UpdateStudentClassRequest request) {
        return getService()
                .updateStudentClass(request)
                .map(response -> {
                    // For example, "QuotaFull" gives QuotaFull, while "quotafull" or a null status
                    // matches no name and falls through.
                    final String status = response.getStatus();
                    for (AttendanceChangeResponseStatus value : AttendanceChangeResponseStatus.values()) {
                        if (TextUtils.equals(value.name(), status)) {
                            return value;
                        }
                    }
                    // A server that literally sends "NoResponse" also ends up here,
                    // indistinguishable from an unknown status.
                    return AttendanceChangeResponseStatus.NoResponse;
                })
                .doOnError(e -> LOGGER.error(e.getMessage(), e));
    }
}
