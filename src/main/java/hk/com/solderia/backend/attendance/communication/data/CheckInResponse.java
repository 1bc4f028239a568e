/*
 * Gson model of a check-in reply. Each is* method compares result with one fixed code through
 * TextUtils.equals, which returns false when only one side is null. A reply with no result
 * therefore answers false to every check. The class lists start as empty lists, so a reply that
 * omits them still yields empty lists.
 */
package hk.com.solderia.backend.attendance.communication.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of a check-in. result is one of "successfullycheckedin", "invalidqrcode",
 * "noclasstoday", "noclassforthisstudenttoday", "nomoreclassforthisstudenttoday" or
 * "notyettimefornextclass"; reason is the title shown with the student.
 */
public class CheckInResponse {

    private static final String INVALID_QR_CODE = "invalidqrcode";

    @SerializedName("result")
    private String result;
    @SerializedName("reason")
    private String reason;
    @SerializedName("duepayment")
    private double duePayment;
    @SerializedName("currentclassrecords")
    private List<ClassRecord> currentclassrecords = new ArrayList<>();
    @SerializedName("nextclassrecords")
    private List<ClassRecord> nextclassrecords = new ArrayList<>();

    /**
     * Sets the same code that isInvalidQRCode checks, so a response built locally reads as an
     * invalid code.
     */
    public void setInvalidQRCode() {
        this.result = INVALID_QR_CODE;
    }

    public boolean isInvalidQRCode() {
        return TextUtils.equals(result, INVALID_QR_CODE);
    }

    public boolean isNoClassToday() {
        return TextUtils.equals(result, "noclasstoday");
    }

    public boolean isNoClassForThisStudentToday() {
        return TextUtils.equals(result, "noclassforthisstudenttoday");
    }

    public boolean isNoMoreClassForThisStudentToday() {
        return TextUtils.equals(result, "nomoreclassforthisstudenttoday");
    }

    public boolean isNotYetTimeForNextClass() {
        return TextUtils.equals(result, "notyettimefornextclass");
    }

    public boolean isSuccessfullyCheckedIn() {
        return TextUtils.equals(result, "successfullycheckedin");
    }

    public String getReason() {
        return reason;
    }

    /**
     * Parsed by the double deserializer registered in NetworkModule; a missing key leaves 0.
     */
    public double getDuePayment() {
        return duePayment;
    }

    public List<ClassRecord> getCurrentclassrecords() {
        return currentclassrecords;
    }

    public List<ClassRecord> getNextclassrecords() {
        return nextclassrecords;
    }
}
