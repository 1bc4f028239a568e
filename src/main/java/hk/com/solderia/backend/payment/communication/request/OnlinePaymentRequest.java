/*
 * Body of the requestonlinepayment action, sent through
 * PaymentCommunicationService.requestOnlinePayment. It carries the app id, payment method, amount
 * as text, language, order items, payer, device token and the coupon usage from a
 * GetAvailableCouponAndCalculateDiscountResponse. The setters store values exactly as given and
 * check nothing. Unset fields stay null.
 */
package hk.com.solderia.backend.payment.communication.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.payment.communication.GetAvailableCouponAndCalculateDiscountResponse;

import java.util.List;

public class OnlinePaymentRequest extends ServerRequest {

    @SerializedName("appid")
    private String appID;
    /**
     * Plain text. Going by the PaymentMethod comment, a method is sent by its constant name, e.g.
     * PaymentMethod.AlipayHK.name() gives "AlipayHK".
     */
    @SerializedName("paymethod")
    private String payMethod;
    /**
     * Two decimals, e.g. "500.00".
     */
    @SerializedName("amount")
    private String amount;
    @SerializedName("language")
    private String language;
    @SerializedName("orderitems")
    private List<OrderItem> orderItems;
    @SerializedName("payer")
    private String payer;
    @SerializedName("devicetoken")
    private String deviceToken;
    /**
     * Takes the list from GetAvailableCouponAndCalculateDiscountResponse.getCouponUsage directly,
     * with the same element type.
     */
    @SerializedName("couponusage")
    private List<GetAvailableCouponAndCalculateDiscountResponse.CouponUsage> couponUsage;

    public <C extends AbstractCenterRecord> OnlinePaymentRequest(C center) {
        // The action string given to super routes the request on the server. The center fills the
        // ServerRequest base.
        super("requestonlinepayment", center);
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOrderItems(List<OrderItem> orderItems) {
        this.orderItems = orderItems;
    }

    public void setPayer(String payer) {
        this.payer = payer;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setCouponUsage(List<GetAvailableCouponAndCalculateDiscountResponse.CouponUsage> couponUsage) {
        this.couponUsage = couponUsage;
    }
}
