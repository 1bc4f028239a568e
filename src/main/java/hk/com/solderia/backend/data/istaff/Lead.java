/*
 * Holds one lead's name, gender and picture fields, plus two checks that read the gender loosely.
 */
package hk.com.solderia.backend.data.istaff;

/**
 * A prospective student (lead) of a center, as the staff app lists it.
 */
public class Lead {

    private String firstname;
    private String lastname;
    private String gender;
    private String image;
    private String avatar;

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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Gender is sent as "M" / "F" (or spelled out).
     */
    public boolean isMale() {
        // Upper-casing first accepts any case and the full word, so "m", "M" and "male" all give
        // true. A null gender gives false here and in isFemale.
        return gender != null && gender.toUpperCase().startsWith("M");
    }

    public boolean isFemale() {
        // Only the first letter counts: "Female" becomes "FEMALE" and matches. A gender that
        // starts with neither F nor M makes both checks false.
        return gender != null && gender.toUpperCase().startsWith("F");
    }
}
