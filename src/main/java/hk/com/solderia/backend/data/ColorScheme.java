/*
 * Holds the twelve colour slots of a scheme, each a CustomColor that Gson binds from the
 * lower-case key in its SerializedName. The getters and setters only read and write those fields
 * and add no fallback. A key missing from the reply leaves its slot null, so every reader must be
 * ready to supply its own default colour.
 */
package hk.com.solderia.backend.data;

import com.google.gson.annotations.SerializedName;

/**
 * The app's colours as the center configures them (appcolorscheme / parentappcolorscheme).
 */
public class ColorScheme {

    /**
     * Each annotation maps a mixed-case field to the all-lower-case key the server sends; without
     * it, Gson would look for the field name itself and leave the slot null.
     */
    @SerializedName("maincolor")
    private CustomColor mainColor;
    /**
     * Binds from the key buttonenabled. The annotation, not the field name, decides the key, so
     * code refers to this slot as buttonEisabled while the JSON calls it buttonenabled.
     */
    @SerializedName("buttonenabled")
    private CustomColor buttonEisabled;
    @SerializedName("buttondisabled")
    private CustomColor buttonDisabled;
    @SerializedName("notificationbackground")
    private CustomColor notificationBackground;
    @SerializedName("myaccountbackground")
    private CustomColor myAccountBackground;
    @SerializedName("pointbackground")
    private CustomColor pointBackground;
    @SerializedName("messagebubblebackground")
    private CustomColor messageBubbleBackground;
    @SerializedName("replycontentbackground")
    private CustomColor replyContentBackground;
    @SerializedName("loginbackground")
    private CustomColor loginBackground;
    @SerializedName("classschedulebackground")
    private CustomColor classScheduleBackground;
    @SerializedName("policycellbackground")
    private CustomColor policyCellBackground;
    @SerializedName("titlecolor")
    private CustomColor titleColor;

    /**
     * Returns the slot exactly as bound; null when the reply lacked maincolor.
     */
    public CustomColor getMainColor() {
        return mainColor;
    }

    public void setMainColor(CustomColor mainColor) {
        this.mainColor = mainColor;
    }

    /**
     * The accessor names follow the field, so getButtonEisabled returns the colour read from
     * buttonenabled.
     */
    public CustomColor getButtonEisabled() {
        return buttonEisabled;
    }

    public void setButtonEisabled(CustomColor buttonEisabled) {
        this.buttonEisabled = buttonEisabled;
    }

    public CustomColor getButtonDisabled() {
        return buttonDisabled;
    }

    public void setButtonDisabled(CustomColor buttonDisabled) {
        this.buttonDisabled = buttonDisabled;
    }

    public CustomColor getNotificationBackground() {
        return notificationBackground;
    }

    public void setNotificationBackground(CustomColor notificationBackground) {
        this.notificationBackground = notificationBackground;
    }

    public CustomColor getMyAccountBackground() {
        return myAccountBackground;
    }

    public void setMyAccountBackground(CustomColor myAccountBackground) {
        this.myAccountBackground = myAccountBackground;
    }

    public CustomColor getPointBackground() {
        return pointBackground;
    }

    public void setPointBackground(CustomColor pointBackground) {
        this.pointBackground = pointBackground;
    }

    public CustomColor getMessageBubbleBackground() {
        return messageBubbleBackground;
    }

    public void setMessageBubbleBackground(CustomColor messageBubbleBackground) {
        this.messageBubbleBackground = messageBubbleBackground;
    }

    public CustomColor getReplyContentBackground() {
        return replyContentBackground;
    }

    public void setReplyContentBackground(CustomColor replyContentBackground) {
        this.replyContentBackground = replyContentBackground;
    }

    public CustomColor getLoginBackground() {
        return loginBackground;
    }

    public void setLoginBackground(CustomColor loginBackground) {
        this.loginBackground = loginBackground;
    }

    public CustomColor getClassScheduleBackground() {
        return classScheduleBackground;
    }

    public void setClassScheduleBackground(CustomColor classScheduleBackground) {
        this.classScheduleBackground = classScheduleBackground;
    }

    public CustomColor getPolicyCellBackground() {
        return policyCellBackground;
    }

    public void setPolicyCellBackground(CustomColor policyCellBackground) {
        this.policyCellBackground = policyCellBackground;
    }

    public CustomColor getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(CustomColor titleColor) {
        this.titleColor = titleColor;
    }
}
