/*
 * Body of the reward redemption POST. Gson writes the two keys as marketingkey and studentkey,
 * alongside whatever the ServerRequest superclass holds.
 */
package hk.com.solderia.iparent.pointandrewards.communications.request;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.communication.ServerRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;

public class RedeemRewardRequest extends ServerRequest {

    @SerializedName("marketingkey")
    private String marketingKey;
    @SerializedName("studentkey")
    private String studentKey;

    public <C extends AbstractCenterRecord> RedeemRewardRequest(C center, String username) {
        // Fixes the action name to redeemreward. Both keys stay null until their setters are
        // called.
        super("redeemreward", center, username);
    }

    public void setMarketingKey(String marketingKey) {
        this.marketingKey = marketingKey;
    }

    public void setStudentKey(String studentKey) {
        this.studentKey = studentKey;
    }
}
