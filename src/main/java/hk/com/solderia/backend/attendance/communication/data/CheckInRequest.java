/*
 * Body of a check-in post. One constructor takes a center record and a username. A second also
 * adds a student's key and the scanned code. A third takes only the center database name and the
 * code. The device fields are optional and are set through the setters before the request is sent.
 */
package hk.com.solderia.backend.attendance.communication.data;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;

/**
 * One check-in. A student check-in carries the student key; a staff check-in only the center
 * database and the code. The username goes in updatedby.
 */
public class CheckInRequest extends ServerRequest {

    /**
     * The action name sent with every check-in request, whichever constructor builds it.
     */
    private static final String ACTION = "studentcheckin";

    @SerializedName("studentkey")
    private String studentkey;
    @SerializedName("qrcode")
    private String qrcode;
    @SerializedName("devicename")
    private String deviceName;
    @SerializedName("deviceversion")
    private String deviceVersion;
    @SerializedName("deviceidentifier")
    private String deviceIdentifier;

    public <C extends AbstractCenterRecord> CheckInRequest(C center, String username) {
        super(ACTION, center, username);
    }

    /**
     * Student variant: student must not be null, because its key is read straight away.
     */
    public <C extends AbstractCenterRecord, P extends ParentStudentRecord> CheckInRequest(C center, P student, String qrCode, String username) {
        this(center, username);
        this.studentkey = student.getStudentkey();
        this.qrcode = qrCode;
    }

    /**
     * Builds the request without a center record. It sets the database and the updating user
     * directly, so only the values the caller holds are filled in.
     */
    public CheckInRequest(String centerDb, String qrCode, String username) {
        super(ACTION);
        setCenterDb(centerDb);
        setUpdatedBy(username);
        this.qrcode = qrCode;
    }

    public void setStudentkey(String studentkey) {
        this.studentkey = studentkey;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }
}
