/*
 * Gson-filled reply listing the coupons the parent may use, the total discount of the selected
 * ones and how that discount is split. The couponUsage list has the same element type that
 * OnlinePaymentRequest.setCouponUsage takes, so it can be handed on as it is.
 */
package hk.com.solderia.backend.payment.communication;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.payment.data.CouponRecord;

import java.util.List;

public class GetAvailableCouponAndCalculateDiscountResponse {

    @SerializedName("couponrecords")
    private List<CouponRecord> couponRecords;
    /**
     * Primitive double: when the key is absent, Gson leaves it at 0.0, not null.
     */
    @SerializedName("coupontotaldiscount")
    private double couponTotalDiscount;
    /**
     * How the selected coupons are spent on the order; sent back unchanged with the payment
     * request.
     */
    @SerializedName("couponusage")
    private List<CouponUsage> couponUsage;

    public List<CouponRecord> getCouponRecords() {
        return couponRecords;
    }

    public double getCouponTotalDiscount() {
        return couponTotalDiscount;
    }

    public List<CouponUsage> getCouponUsage() {
        return couponUsage;
    }

    /**
     * Has no accessors. Gson reads and writes its private fields by reflection, which is how it
     * passes through OnlinePaymentRequest without being inspected.
     */
    public static class CouponUsage {
        @SerializedName("couponkey")
        private String couponKey;
        @SerializedName("discount")
        private double discount;
    }
}
