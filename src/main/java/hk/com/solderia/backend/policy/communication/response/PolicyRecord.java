package hk.com.solderia.backend.policy.communication.response;

import com.google.gson.annotations.SerializedName;

/**
 * One policy of a center; the policy screen shows one tab per category.
 */
public class PolicyRecord extends CenterPolicy {

    @SerializedName("category")
    private String category;

    public String getCategory() {
        return category;
    }
}
