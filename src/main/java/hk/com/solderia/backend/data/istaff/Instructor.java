/*
 * Describes one staff member of a center as deserialized from JSON, with role, keys, names, login,
 * contact, schedule, colour code and avatar. Equality and hashing cover every field, so two
 * instances match only when all of their data is the same. getFullName joins the two name parts
 * for display.
 */
package hk.com.solderia.backend.data.istaff;

import com.google.gson.annotations.SerializedName;

public class Instructor {

    private String role;

    private String centerkey;

    private String staffkey;

    private String firstname;

    private String lastname;

    private String username;

    private String phone;

    private String valid;

    private String staffschedule;

    /**
     * Gson reads the JSON key "colorcode" into this int; an absent key leaves 0.
     */
    @SerializedName("colorcode")
    private int colorCode;

    private String avatar;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(String centerkey) {
        this.centerkey = centerkey;
    }

    public String getStaffkey() {
        return staffkey;
    }

    public void setStaffkey(String staffkey) {
        this.staffkey = staffkey;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getStaffschedule() {
        return staffschedule;
    }

    public void setStaffschedule(String staffschedule) {
        this.staffschedule = staffschedule;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Uses instanceof, so a subclass instance can compare equal; every field takes part, with the
     * int colour code checked first and each string compared null-safely (two nulls count as
     * equal).
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Instructor)) return false;

        Instructor that = (Instructor) o;

        if (getColorCode() != that.getColorCode()) return false;
        if (getRole() != null ? !getRole().equals(that.getRole()) : that.getRole() != null)
            return false;
        if (getCenterkey() != null ? !getCenterkey().equals(that.getCenterkey()) : that.getCenterkey() != null)
            return false;
        if (getStaffkey() != null ? !getStaffkey().equals(that.getStaffkey()) : that.getStaffkey() != null)
            return false;
        if (getFirstname() != null ? !getFirstname().equals(that.getFirstname()) : that.getFirstname() != null)
            return false;
        if (getLastname() != null ? !getLastname().equals(that.getLastname()) : that.getLastname() != null)
            return false;
        if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null)
            return false;
        if (getPhone() != null ? !getPhone().equals(that.getPhone()) : that.getPhone() != null)
            return false;
        if (getValid() != null ? !getValid().equals(that.getValid()) : that.getValid() != null)
            return false;
        if (getStaffschedule() != null ? !getStaffschedule().equals(that.getStaffschedule()) : that.getStaffschedule() != null)
            return false;
        return getAvatar() != null ? getAvatar().equals(that.getAvatar()) : that.getAvatar() == null;
    }

    /**
     * Standard 31-multiplier chain over the same fields equals compares, with null strings
     * contributing 0 and the colour code added as is, so equal instructors always hash alike.
     */
    @Override
    public int hashCode() {
        int result = getRole() != null ? getRole().hashCode() : 0;
        result = 31 * result + (getCenterkey() != null ? getCenterkey().hashCode() : 0);
        result = 31 * result + (getStaffkey() != null ? getStaffkey().hashCode() : 0);
        result = 31 * result + (getFirstname() != null ? getFirstname().hashCode() : 0);
        result = 31 * result + (getLastname() != null ? getLastname().hashCode() : 0);
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + (getPhone() != null ? getPhone().hashCode() : 0);
        result = 31 * result + (getValid() != null ? getValid().hashCode() : 0);
        result = 31 * result + (getStaffschedule() != null ? getStaffschedule().hashCode() : 0);
        result = 31 * result + getColorCode();
        result = 31 * result + (getAvatar() != null ? getAvatar().hashCode() : 0);
        return result;
    }

    /**
     * String.format renders a null part as "null", so firstname "A" with no lastname yields "A
     * null".
     */
    public String getFullName() {
        return String.format("%s %s", getFirstname(), getLastname());
    }
}
