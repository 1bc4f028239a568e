/*
 * Request body that names the server action and center through ServerRequest and adds the parent,
 * the order items and the chosen coupons. Fields left unset stay null. Gson's default settings
 * leave null fields out of the JSON.
 */
package hk.com.solderia.backend.payment.communication;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.payment.communication.request.OrderItem;

import java.util.List;

/**
 * The coupons the parent may use on the order, and the discount the selected ones give.
 */
public class GetAvailableCouponAndCalculateDiscountRequest extends ServerRequest {

    @SerializedName("parentcontact")
    private String parentContact;
    @SerializedName("orderitems")
    private List<OrderItem> orderitems;
    /**
     * Coupon keys, comma separated.
     */
    @SerializedName("selectedcoupons")
    private String selectedCoupons;

    public <C extends AbstractCenterRecord> GetAvailableCouponAndCalculateDiscountRequest(C center) {
        // The action string passed to super selects which server call runs. The center supplies
        // the ServerRequest base's center data.
        super("getavailablecouponandcalculatediscount", center);
    }

    public void setParentContact(String parentContact) {
        this.parentContact = parentContact;
    }

    public void setOrderitems(List<OrderItem> orderitems) {
        this.orderitems = orderitems;
    }

    public void setSelectedCoupons(String selectedCoupons) {
        this.selectedCoupons = selectedCoupons;
    }
}
