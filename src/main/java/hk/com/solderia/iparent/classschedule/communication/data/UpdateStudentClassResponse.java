package hk.com.solderia.iparent.classschedule.communication.data;

import com.google.gson.annotations.SerializedName;

/**
 * status is "Success", "WaitForReview", "QuotaFull" or "SelectedTimeSlotNoAvailable".
 */
public class UpdateStudentClassResponse {

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
