/*
 * Maps one phone-contact JSON object onto fields, with SerializedName tying the server's lowercase
 * keys to camel-case fields. It carries the keys that link the number to a contact, a center and a
 * student, the number itself and its ISO code, and three switches for parent-app use, primary
 * status and SMS.
 */
package hk.com.solderia.backend.data.updatelocal;

import com.google.gson.annotations.SerializedName;

/**
 * A phone number of a student's contact (table phonecontactrecord).
 */
public class PhoneContactRecord {

    /**
     * Gson reads and writes this field under the annotated name, so renaming the Java field keeps
     * the mapping, but changing the annotation breaks it.
     */
    @SerializedName("contactkey")
    private int contactKey;
    @SerializedName("centerkey")
    private int centerKey;
    @SerializedName("studentkey")
    private int studentKey;
    /**
     * Fields without an annotation use their own names as the JSON keys.
     */
    private String type;
    private String relationship;
    private String contact;
    @SerializedName("iso_code")
    private String isoCode;
    /**
     * A key missing from the JSON leaves its flag at Java's default of false, and a missing
     * numeric key leaves 0.
     */
    @SerializedName("enableparentapp")
    private boolean enableParentApp;
    @SerializedName("primarycontact")
    private boolean primaryContact;
    @SerializedName("enablesms")
    private boolean enableSMS;

    public int getContactKey() {
        return contactKey;
    }

    public void setContactKey(int contactKey) {
        this.contactKey = contactKey;
    }

    public int getCenterKey() {
        return centerKey;
    }

    public void setCenterKey(int centerKey) {
        this.centerKey = centerKey;
    }

    public int getStudentKey() {
        return studentKey;
    }

    public void setStudentKey(int studentKey) {
        this.studentKey = studentKey;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public boolean isEnableParentApp() {
        return enableParentApp;
    }

    public void setEnableParentApp(boolean enableParentApp) {
        this.enableParentApp = enableParentApp;
    }

    public boolean isPrimaryContact() {
        return primaryContact;
    }

    public void setPrimaryContact(boolean primaryContact) {
        this.primaryContact = primaryContact;
    }

    public boolean isEnableSMS() {
        return enableSMS;
    }

    public void setEnableSMS(boolean enableSMS) {
        this.enableSMS = enableSMS;
    }
}
