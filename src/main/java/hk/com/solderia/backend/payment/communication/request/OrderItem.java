package hk.com.solderia.backend.payment.communication.request;

import com.google.gson.annotations.SerializedName;

/**
 * One record to pay: its type (class enrollment or sale) and that record's key.
 */
public class OrderItem {

    @SerializedName("type")
    private String type;
    @SerializedName("typekey")
    private String typeKey;

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }
}
