/*
 * Gson model of one class in the current or next class list of a check-in reply. It is read-only,
 * with fields filled from the named JSON keys.
 */
package hk.com.solderia.backend.attendance.communication.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A class of the checked-in student today, as the check-in reply lists it.
 */
public class ClassRecord {

    @SerializedName("centerkey")
    private int centerkey;
    @SerializedName("subject")
    private String subject;
    @SerializedName("classroom")
    private String classroom;
    @SerializedName("classtype")
    private String classtype;
    /**
     * Parsed by the Date deserializer that NetworkModule registers.
     */
    @SerializedName("datetime")
    private Date datetime;
    /**
     * Parsed by the deserializer NetworkModule registers for boolean, so this field holds a plain
     * flag whatever form the server sends.
     */
    @SerializedName("alreadycheckedin")
    private boolean alreadyCheckedIn;

    public int getCenterkey() {
        return centerkey;
    }

    public String getSubject() {
        return subject;
    }

    public String getClassroom() {
        return classroom;
    }

    public String getClasstype() {
        return classtype;
    }

    public Date getDatetime() {
        return datetime;
    }

    public boolean isAlreadyCheckedIn() {
        return alreadyCheckedIn;
    }
}
