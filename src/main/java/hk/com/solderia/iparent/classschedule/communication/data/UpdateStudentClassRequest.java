/*
 * Body of the POST that changes one student's class; Gson writes each field under its
 * @SerializedName key alongside the base request's own. The constructor fixes which class is
 * changed, while setAttendanceKey and setTimeSlot fill the parts that only some actions use.
 */
package hk.com.solderia.iparent.classschedule.communication.data;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

import java.util.Date;

/**
 * One change of a student's class, named by its action. The username goes in updatedby.
 */
public class UpdateStudentClassRequest extends ServerRequest {

    /**
     * Action values passed to the base request; SelfMakeupServerService picks exactly one for each
     * change it sends.
     */
    public static final String CONFIRM_ABSENT = "confirmabsent";
    public static final String CANCEL_ABSENT = "cancelabsent";
    public static final String CONFIRM_CLASS = "confirmclass";
    public static final String MAKEUP = "makeup";
    public static final String MAKEUP_TBD = "makeuptbd";
    public static final String CANCEL_MAKEUP = "cancelmakeup";
    public static final String CANCEL_REQUEST = "cancelrequest";

    /**
     * The three keys are final and copied from the StudentClass at construction, so a request
     * always names one class.
     */
    @SerializedName("studentkey")
    private final String studentKey;
    @SerializedName("schedulekey")
    private final int scheduleKey;
    @SerializedName("classkey")
    private final String classKey;
    /**
     * The leave nature chosen for the absence.
     */
    @SerializedName("attendancekey")
    private String attendanceKey;
    /**
     * Serialized with the date format of the Gson instance that writes the body.
     */
    @SerializedName("date")
    private Date date;
    @SerializedName("time")
    private String time;
    @SerializedName("classroom")
    private String classroom;
    @SerializedName("instructor")
    private String instructor;
    @SerializedName("sinstructor")
    private String sinstructor;

    /**
     * studentClass must not be null; its getters are called immediately.
     */
    public <C extends AbstractCenterRecord> UpdateStudentClassRequest(String action, C center, StudentClass studentClass, String updatedBy) {
        super(action, center, updatedBy);
        this.studentKey = studentClass.getStudentkey();
        this.scheduleKey = studentClass.getSchedulekey();
        this.classKey = studentClass.getClassKeyByClassType();
    }

    /**
     * Sent as text; SelfMakeupServerService turns its int key into a string first.
     */
    public void setAttendanceKey(String attendanceKey) {
        this.attendanceKey = attendanceKey;
    }

    /**
     * The timeslot chosen for a make-up or a TBD class.
     */
    public void setTimeSlot(Date date, String time, String classroom, String instructor, String sinstructor) {
        // All five values are set together, so a timeslot is never half filled by this method.
        this.date = date;
        this.time = time;
        this.classroom = classroom;
        this.instructor = instructor;
        this.sinstructor = sinstructor;
    }
}
