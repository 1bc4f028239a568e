package hk.com.solderia.iparent.pointandrewards.data;

/**
 * A reward a student can redeem with points. validFrom and validTo are "yyyy-MM-dd" dates or a
 * title key such as "No expiry"; marketingKey names the reward when it is redeemed.
 */
public class Reward {

    private String description;
    private String description_chinese;
    private String subCategory;
    private boolean canNotUseConjunctionWithOtherCoupons;
    private String value;
    private String validFrom;
    private String validTo;
    private float redeemPoint;
    private String marketingKey;

    public String getDescription() {
        return description;
    }

    public String getDescription_chinese() {
        return description_chinese;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public boolean isCanNotUseConjunctionWithOtherCoupons() {
        return canNotUseConjunctionWithOtherCoupons;
    }

    public String getValue() {
        return value;
    }

    public String getValidFrom() {
        return validFrom;
    }

    public String getValidTo() {
        return validTo;
    }

    public float getRedeemPoint() {
        return redeemPoint;
    }

    public String getMarketingKey() {
        return marketingKey;
    }
}
