/*
 * Gson-mapped body of the notification-centre reply, read only through getters. It holds the
 * notification rows, the slider images and four summary numbers for the parent in one center:
 * unread messages, amount outstanding, valid coupons and membership points.
 */
package hk.com.solderia.iparent.notifications.communications.data.response;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.SlideRecord;
import hk.com.solderia.iparent.data.NotificationRecord;

import java.util.List;

public class RetrieveParentNotificationsResponse {

    @SerializedName("notificationrecords")
    private List<NotificationRecord> notificationRecords;
    @SerializedName("sliderecords")
    private List<SlideRecord> slideRecords;
    @SerializedName("unreadmessagecount")
    private int unreadMessageCount;
    /**
     * Read as a double, so a fractional amount such as 12.5 is kept as it is.
     */
    @SerializedName("outstandingamount")
    private double outstandingAmount;
    @SerializedName("validcouponcount")
    private int validCouponCount;
    @SerializedName("membershippoint")
    private int membershipPoint;

    public List<NotificationRecord> getNotificationRecords() {
        return notificationRecords;
    }

    public List<SlideRecord> getSlideRecords() {
        return slideRecords;
    }

    public int getUnreadMessageCount() {
        return unreadMessageCount;
    }

    public double getOutstandingAmount() {
        return outstandingAmount;
    }

    public int getValidCouponCount() {
        return validCouponCount;
    }

    public int getMembershipPoint() {
        return membershipPoint;
    }
}
