/*
 * Holds the values posted to the web payment page. It has setters only, so its values are read
 * back only through serialization. No field carries a SerializedName, so under Gson's field-based
 * serialization each field name is its JSON key and renaming one changes the posted JSON. amt is a
 * double, unlike the two-decimal text amount in OnlinePaymentRequest.
 */
package hk.com.solderia.backend.payment.communication.request;

import java.util.List;

/**
 * Posted as JSON to the web payment page (payrequest.php), not to ischool3.php.
 */
public class PayRequest {

    private int centerkey;
    private String centerdb;
    private double amt;
    private String extrafield1;
    private String language;
    private List<OrderItem> orderItems;
    private String payer;
    private String payMethod;
    private String serverPath;

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public void setCenterdb(String centerdb) {
        this.centerdb = centerdb;
    }

    public void setAmt(double amt) {
        this.amt = amt;
    }

    public void setExtrafield1(String extrafield1) {
        this.extrafield1 = extrafield1;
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

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }
}
