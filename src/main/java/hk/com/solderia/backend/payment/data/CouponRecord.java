package hk.com.solderia.backend.payment.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.date.DateUtils;

import j$.util.Objects;

import java.util.Date;

import org.joda.time.LocalDate;

/**
 * Coupon data object.
 */
public class CouponRecord {

    /**
     * Coupon filters.
     */
    public enum CouponFilter {
        /**
         * Show All coupons
         */
        All,

        /**
         * Show valid coupons that can be used immediately
         */
        ValidNow,

        /**
         * Show valid coupons looking to use later
         */
        ValidLater,

        /**
         * Show used coupons
         */
        Used,

        /**
         * Show expired coupons
         */
        Expired
    }

    /**
     * Coupon primary key.
     */
    @SerializedName("couponkey")
    private String couponKey;

    /**
     * Center key.
     */
    @SerializedName("centerkey")
    private String centerKey;

    /**
     * Coupon issue date.
     */
    @SerializedName("issuedate")
    private Date issueDate;

    /**
     * Coupon effective date.
     */
    @SerializedName("effectivefrom")
    private Date effectiveFrom;

    /**
     * Coupon expiry date.
     */
    @SerializedName("effectiveto")
    private Date effectiveTo;

    /**
     * Coupon date use.
     */
    @SerializedName("dateused")
    private Date dateUsed;

    /**
     * The coupon need be used by particular student.
     */
    @SerializedName("studentkey")
    private int studentKey;

    /**
     * Coupon type.
     */
    @SerializedName("type")
    private String type;

    /**
     * Coupon type primary key.
     */
    @SerializedName("typekey")
    private String typeKey;

    /**
     * Coupon description.
     */
    @SerializedName("description")
    private String description;

    /**
     * Coupon description in Chinese
     */
    @SerializedName("description_chinese")
    private String descriptionChinese;

    /**
     * Promotion fixed discount
     */
    @SerializedName("promotionfixeddiscount")
    private String promotionFixedDiscount;

    /**
     * Promotion percentage discount
     */
    @SerializedName("promotionpercentagediscount")
    private String promotionPercentageDiscount;

    /**
     * Marks coupon as disabled
     */
    @SerializedName("disabled")
    private boolean disabled;

    /**
     * Marks coupon has been selected
     */
    @SerializedName("selected")
    private boolean selected;

    /**
     * Cannot use conjunction with other coupons
     */
    @SerializedName("cannotuseconjunctionwithothercoupons")
    private boolean canNotUseConjunctionWithOtherCoupons;

    /**
     * @return Coupon primary key.
     */
    public String getCouponKey() {
        return couponKey;
    }

    /**
     * @param couponKey Coupon primary key.
     */
    public void setCouponKey(String couponKey) {
        this.couponKey = couponKey;
    }

    /**
     * @return Center primary key.
     */
    public String getCenterKey() {
        return centerKey;
    }

    /**
     * @param centerKey Center primary key.
     */
    public void setCenterKey(String centerKey) {
        this.centerKey = centerKey;
    }

    /**
     * @return Coupon issue date.
     */
    public Date getIssueDate() {
        return issueDate;
    }

    /**
     * @param issueDate Coupon issue date.
     */
    public void setIssueDate(Date issueDate) {
        this.issueDate = issueDate;
    }

    /**
     * @return Coupon effective from date.
     */
    public Date getEffectiveFrom() {
        return effectiveFrom;
    }

    /**
     * @param effectiveFrom Coupon effective from date.
     */
    public void setEffectiveFrom(Date effectiveFrom) {
        this.effectiveFrom = effectiveFrom;
    }

    /**
     * @return Coupon effective to date.
     */
    public Date getEffectiveTo() {
        return effectiveTo;
    }

    /**
     * @param effectiveTo Coupon effective to date.
     */
    public void setEffectiveTo(Date effectiveTo) {
        this.effectiveTo = effectiveTo;
    }

    /**
     * @return Coupon used date.
     */
    public Date getDateUsed() {
        return dateUsed;
    }

    /**
     * @param dateUsed Coupon used date.
     */
    public void setDateUsed(Date dateUsed) {
        this.dateUsed = dateUsed;
    }

    /**
     * @return Student key.
     */
    public int getStudentKey() {
        return studentKey;
    }

    /**
     * @param studentKey Student key.
     */
    public void setStudentKey(int studentKey) {
        this.studentKey = studentKey;
    }

    /**
     * @return Coupon type.
     */
    public String getType() {
        return type;
    }

    /**
     * @param type Coupon type.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * @return Coupon type primary key.
     */
    public String getTypeKey() {
        return typeKey;
    }

    /**
     * @param typeKey Coupon type primary key.
     */
    public void setTypeKey(String typeKey) {
        this.typeKey = typeKey;
    }

    /**
     * @return Coupon description.
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description Coupon description.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionChinese() {
        return descriptionChinese;
    }

    public void setDescriptionChinese(String descriptionChinese) {
        this.descriptionChinese = descriptionChinese;
    }

    public String getPromotionFixedDiscount() {
        return promotionFixedDiscount;
    }

    public void setPromotionFixedDiscount(final String promotionFixedDiscount) {
        this.promotionFixedDiscount = promotionFixedDiscount;
    }

    public String getPromotionPercentageDiscount() {
        return promotionPercentageDiscount;
    }

    public void setPromotionPercentageDiscount(final String promotionPercentageDiscount) {
        this.promotionPercentageDiscount = promotionPercentageDiscount;
    }

    public boolean isDisabled() {
        return disabled;
    }

    public void setDisabled(final boolean disabled) {
        this.disabled = disabled;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(final boolean selected) {
        this.selected = selected;
    }

    public boolean isCanNotUseConjunctionWithOtherCoupons() {
        return canNotUseConjunctionWithOtherCoupons;
    }

    public void setCanNotUseConjunctionWithOtherCoupons(boolean canNotUseConjunctionWithOtherCoupons) {
        this.canNotUseConjunctionWithOtherCoupons = canNotUseConjunctionWithOtherCoupons;
    }

    /**
     * Returns true if coupon has been used.
     *
     * @return True if coupon has been used.
     */
    public boolean isUsed() {
        return !DateUtils.isInvalid(dateUsed);
    }

    /**
     * Returns true if coupon has been passed expiry date and is not used.
     *
     * @return True if coupon has been passed expiry date and is not used.
     */
    public boolean isExpiry() {
        // Expired needs a valid effectiveTo that is already past, and the coupon must be unused. A
        // used coupon is never reported as expired, and a coupon with no valid effectiveTo never
        // expires.
        return !DateUtils.isInvalid(effectiveTo) && DateUtils.isBeforeNow(effectiveTo) && !isUsed();
    }

    /**
     * Returns true if coupon is still available.
     *
     * @return True if coupon is still available.
     */
    public boolean isValid() {
        // Three conditions must all hold. effectiveFrom is unset or already past. effectiveTo is
        // unset, not yet past, or falls on today's date. The coupon is unused. The same-date check
        // keeps a coupon valid for the rest of its last day: effectiveTo at midnight today is
        // already before now but still passes.
        boolean result = false;

        /* Should be valid from the date. */
        if (DateUtils.isInvalid(effectiveFrom) || DateUtils.isBeforeNow(effectiveFrom)) {
            /* No valid to or should be valid now upto today date. */
            if (!DateUtils.isBeforeNow(effectiveTo) || DateUtils.isSameDate(effectiveTo, LocalDate.now().toDate()) || DateUtils.isInvalid(effectiveTo)) {
                /* Coupon hasn't been used. */
                if (!isUsed()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * Returns true if coupon isn't valid yet.
     *
     * @return True if coupon isn't valid yet.
     */
    public boolean isNotYetValid() {
        // This requires effectiveFrom not to be before now. effectiveTo must not be past or must
        // be unset, and the coupon must be unused. Unlike isValid, there is no same-date allowance
        // for effectiveTo.
        boolean result = false;

        /* Should be valid from the date. */
        if (!DateUtils.isBeforeNow(effectiveFrom)) {
            /* No valid to or should be valid now upto today date. */
            if (!DateUtils.isBeforeNow(effectiveTo) || DateUtils.isInvalid(effectiveTo)) {
                /* Coupon hasn't been used. */
                if (!isUsed()) {
                    result = true;
                }
            }
        }

        return result;
    }

    /**
     * The fixed discount wins when both are set. Examples: fixed "50" gives "$50", percentage "10"
     * gives "10%". A null or empty value counts as absent, and with neither set the result is an
     * empty string.
     */
    public String getCouponAmount() {
        if (!TextUtils.isEmpty(promotionFixedDiscount)) {
            return String.format("$%s", promotionFixedDiscount);
        }

        if (!TextUtils.isEmpty(promotionPercentageDiscount)) {
            // "%%" prints as a single literal percent sign.
            return String.format("%s%%", promotionPercentageDiscount);
        }

        return "";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CouponRecord that = (CouponRecord) o;
        // Equality uses only the keys, type and studentKey. Dates, descriptions, discounts and the
        // selected/disabled flags are ignored, so toggling selection leaves equality and hash
        // unchanged. Any key may be null; equals and hashCode both tolerate nulls.
        return studentKey == that.studentKey &&
                Objects.equals(couponKey, that.couponKey) &&
                Objects.equals(centerKey, that.centerKey) &&
                Objects.equals(type, that.type) &&
                Objects.equals(typeKey, that.typeKey);
    }

    @Override
    public int hashCode() {
        // This hashes the same fields equals compares, so equal records hash alike.
        return Objects.hash(couponKey, centerKey, studentKey, type, typeKey);
    }
}
