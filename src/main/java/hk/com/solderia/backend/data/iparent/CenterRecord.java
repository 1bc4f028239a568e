/*
 * Adds the parent app's per-center switches, limits and payment settings to the fields inherited
 * from AbstractCenterRecord. Gson fills each field from the key in its SerializedName or, where
 * there is none, from the field name; booleans absent from the reply read as false and numbers as
 * 0. Payment support is derived, not stored: the five payment checks split the raw
 * parentpaymethods_android text on every call and look for a PaymentMethod constant's name, so a
 * change to parentPayMethods takes effect at once.
 */
package hk.com.solderia.backend.data.iparent;

import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.payment.PaymentMethod;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The parent app's center: the shared center fields plus the iParent switches and limits that the
 * server sends in centerrecord and that are stored in the "center" table.
 */
public class CenterRecord extends AbstractCenterRecord {

    private boolean enablescantotakeattendance;
    private String scantype;
    private boolean enableautorenew;
    /**
     * The key and the field put the words in a different order; the annotation carries the key, so
     * renaming the field alone keeps binding intact.
     */
    @SerializedName("iparentcanuserupdatepersonalinformation")
    private boolean iparentusercanupdatepersonalinformation;
    private boolean iparentshowenrollmenttuitionfee;
    /**
     * This and maxdayformakeup are day counts as sent: 0 when the key is missing, and nothing here
     * checks their range.
     */
    private int mindaytoapplyleave;
    private int maxdayformakeup;
    private boolean iparentshowclassroom;
    @SerializedName("enableparentsendmessage")
    private boolean enableParentSendMessage;
    @SerializedName("enableparentinapppay_android")
    private boolean enableParentInAppPayAndroid;
    /**
     * Raw comma separated text; read it through getPaymentMethods, which trims it and drops empty
     * entries.
     */
    @SerializedName("parentpaymethods_android")
    private String parentPayMethods;
    /**
     * 0 when the key is absent; the getter returns the value unchanged.
     */
    @SerializedName("noofpastdayincludediniparentclassschedule")
    private int noOfPastDayIncludedInIparentClassSchedule;
    @SerializedName("enableparentsendvideomessage")
    private boolean enableParentSendVideoMessage;
    @SerializedName("enableparentsendvoicemessage")
    private boolean enableParentSendVoiceMessage;
    /**
     * Both limits are float, so an amount such as 0.1 is not exact and comparisons near the limit
     * need care; 0 also results when the key is missing.
     */
    @SerializedName("alipayhktransactionlimit")
    private float alipayhkTransactionLimit;
    @SerializedName("fpstransactionlimit")
    private float fpsTransactionLimit;
    /**
     * The Java name differs from the key ecoupon, which the annotation supplies.
     */
    @SerializedName("ecoupon")
    private boolean supportECoupon;
    @SerializedName("enablemembershippoint")
    private boolean enableMembershipPoint;
    @SerializedName("iparentshowuserdefinedschedulename")
    private boolean iParentShowUserDefinedScheduleName;
    @SerializedName("iparentshowclassendtime")
    private boolean iParentShowClassEndTime;

    public boolean isEnablescantotakeattendance() {
        return enablescantotakeattendance;
    }

    public void setEnablescantotakeattendance(boolean enablescantotakeattendance) {
        this.enablescantotakeattendance = enablescantotakeattendance;
    }

    public String getScantype() {
        return scantype;
    }

    public void setScantype(String scantype) {
        this.scantype = scantype;
    }

    public boolean isEnableautorenew() {
        return enableautorenew;
    }

    public void setEnableautorenew(boolean enableautorenew) {
        this.enableautorenew = enableautorenew;
    }

    public boolean isIparentusercanupdatepersonalinformation() {
        return iparentusercanupdatepersonalinformation;
    }

    public void setIparentusercanupdatepersonalinformation(boolean iparentusercanupdatepersonalinformation) {
        this.iparentusercanupdatepersonalinformation = iparentusercanupdatepersonalinformation;
    }

    public boolean isIparentshowenrollmenttuitionfee() {
        return iparentshowenrollmenttuitionfee;
    }

    public void setIparentshowenrollmenttuitionfee(boolean iparentshowenrollmenttuitionfee) {
        this.iparentshowenrollmenttuitionfee = iparentshowenrollmenttuitionfee;
    }

    public int getMindaytoapplyleave() {
        return mindaytoapplyleave;
    }

    public void setMindaytoapplyleave(int mindaytoapplyleave) {
        this.mindaytoapplyleave = mindaytoapplyleave;
    }

    public int getMaxdayformakeup() {
        return maxdayformakeup;
    }

    public void setMaxdayformakeup(int maxdayformakeup) {
        this.maxdayformakeup = maxdayformakeup;
    }

    public boolean isIparentshowclassroom() {
        return iparentshowclassroom;
    }

    public void setIparentshowclassroom(boolean iparentshowclassroom) {
        this.iparentshowclassroom = iparentshowclassroom;
    }

    public boolean isEnableParentSendMessage() {
        return enableParentSendMessage;
    }

    public void setEnableParentSendMessage(boolean enableParentSendMessage) {
        this.enableParentSendMessage = enableParentSendMessage;
    }

    public boolean isEnableParentInAppPayAndroid() {
        return enableParentInAppPayAndroid;
    }

    public void setEnableParentInAppPayAndroid(boolean enableParentInAppPayAndroid) {
        this.enableParentInAppPayAndroid = enableParentInAppPayAndroid;
    }

    public String getParentPayMethods() {
        return parentPayMethods;
    }

    public void setParentPayMethods(String parentPayMethods) {
        this.parentPayMethods = parentPayMethods;
    }

    public int getNoOfPastDayIncludedInIparentClassSchedule() {
        return noOfPastDayIncludedInIparentClassSchedule;
    }

    public void setNoOfPastDayIncludedInIparentClassSchedule(int noOfPastDayIncludedInIparentClassSchedule) {
        this.noOfPastDayIncludedInIparentClassSchedule = noOfPastDayIncludedInIparentClassSchedule;
    }

    public boolean isEnableParentSendVideoMessage() {
        return enableParentSendVideoMessage;
    }

    public void setEnableParentSendVideoMessage(boolean enableParentSendVideoMessage) {
        this.enableParentSendVideoMessage = enableParentSendVideoMessage;
    }

    public boolean isEnableParentSendVoiceMessage() {
        return enableParentSendVoiceMessage;
    }

    public void setEnableParentSendVoiceMessage(boolean enableParentSendVoiceMessage) {
        this.enableParentSendVoiceMessage = enableParentSendVoiceMessage;
    }

    public float getAlipayhkTransactionLimit() {
        return alipayhkTransactionLimit;
    }

    public void setAlipayhkTransactionLimit(float alipayhkTransactionLimit) {
        this.alipayhkTransactionLimit = alipayhkTransactionLimit;
    }

    public float getFpsTransactionLimit() {
        return fpsTransactionLimit;
    }

    public void setFpsTransactionLimit(float fpsTransactionLimit) {
        this.fpsTransactionLimit = fpsTransactionLimit;
    }

    public boolean isSupportECoupon() {
        return supportECoupon;
    }

    public void setSupportECoupon(boolean supportECoupon) {
        this.supportECoupon = supportECoupon;
    }

    public boolean isEnableMembershipPoint() {
        return enableMembershipPoint;
    }

    public void setEnableMembershipPoint(boolean enableMembershipPoint) {
        this.enableMembershipPoint = enableMembershipPoint;
    }

    public boolean isiParentShowUserDefinedScheduleName() {
        return iParentShowUserDefinedScheduleName;
    }

    public void setiParentShowUserDefinedScheduleName(boolean iParentShowUserDefinedScheduleName) {
        this.iParentShowUserDefinedScheduleName = iParentShowUserDefinedScheduleName;
    }

    public boolean isiParentShowClassEndTime() {
        return iParentShowClassEndTime;
    }

    public void setiParentShowClassEndTime(boolean iParentShowClassEndTime) {
        this.iParentShowClassEndTime = iParentShowClassEndTime;
    }

    /**
     * The comma separated parentpaymethods_android names (PaymentMethod constants) in the order the
     * center lists them; empty when none is set.
     */
    public List<String> getPaymentMethods() {
        // A new list is built on each call, so a caller may change it without affecting the
        // record.
        final List<String> methods = new ArrayList<>();
        // null gives an empty list; an empty string splits into one empty piece, which the trim
        // test then drops.
        if (parentPayMethods != null) {
            // split keeps inner empty pieces and trim removes spaces, so " AlipayHK, ,FPS" gives
            // [AlipayHK, FPS]; duplicates are kept.
            for (String method : Arrays.asList(parentPayMethods.split(","))) {
                if (!method.trim().isEmpty()) {
                    methods.add(method.trim());
                }
            }
        }
        return methods;
    }

    private boolean isPaymentMethodOK(PaymentMethod method) {
        // Compares with the constant's name exactly, case included, so "alipayhk" in the setting
        // does not enable AlipayHK.
        return getPaymentMethods().contains(method.name());
    }

    public boolean isAlipayOK() {
        return isPaymentMethodOK(PaymentMethod.AlipayHK);
    }

    /**
     * Only the name VISA in the list enables this check.
     */
    public boolean isCreditCardOK() {
        return isPaymentMethodOK(PaymentMethod.VISA);
    }

    public boolean isPayMeOK() {
        return isPaymentMethodOK(PaymentMethod.PayMe);
    }

    /**
     * Presence in the list is the only test; fpsTransactionLimit is not consulted here.
     */
    public boolean isFPSOK() {
        return isPaymentMethodOK(PaymentMethod.FPS);
    }

    /**
     * The method is named TapAndGo, but the list must contain TapNGo, the constant's name.
     */
    public boolean isTapAndGoOK() {
        return isPaymentMethodOK(PaymentMethod.TapNGo);
    }
}
