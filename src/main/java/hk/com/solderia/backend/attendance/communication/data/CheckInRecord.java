/*
 * Gson model of one row of the list that getCheckInRecords returns; Gson sets its fields from the
 * named JSON keys.
 */
package hk.com.solderia.backend.attendance.communication.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * One past check-in of the user.
 */
public class CheckInRecord {

    @SerializedName("centerkey")
    private int centerkey;
    @SerializedName("studentkey")
    private String studentkey;
    @SerializedName("checkindatetime")
    private Date checkInDateTime;

}
