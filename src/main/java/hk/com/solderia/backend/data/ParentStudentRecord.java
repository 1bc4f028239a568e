/*
 * Plain bean for one student, filled by Gson from the server and written to and read from the
 * parentstudent table. Besides the accessors, it offers derived checks that read the raw gender
 * and image strings. Those checks never throw: null or empty input simply yields false.
 */
package hk.com.solderia.backend.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A student of the logged-in parent, as the server sends it and as the "parentstudent" table
 * stores it.
 */
public class ParentStudentRecord {

    /**
     * The student key is text, not a number.
     */
    private String studentkey;
    private String studentid;
    private String firstname;
    private String lastname;
    private String gender;
    /**
     * Holds a text flag, not picture data; isShowImage reads it.
     */
    private String image;
    /**
     * Age and date of birth are stored as sent; nothing here derives one from the other, so the
     * two can disagree.
     */
    private int age;
    private Date dateofbirth;
    private String grade;
    private String school;
    private String autorenew;
    /**
     * Bound from the key sendmessage; a missing key leaves it false.
     */
    @SerializedName("sendmessage")
    private boolean sendMessage;
    private String avatar;

    public String getStudentkey() {
        return studentkey;
    }

    public void setStudentkey(String studentkey) {
        this.studentkey = studentkey;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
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

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Gender is sent as "M" / "F" (or spelled out).
     */
    public boolean isMale() {
        // Upper-cases the text and checks only its first letter, so "m", "Male" and "MALE" all
        // count; a value such as "X" is neither male nor female.
        return !TextUtils.isEmpty(gender) && gender.toUpperCase().startsWith("M");
    }

    public boolean isFemale() {
        // The same first-letter test with F; at most one of the two checks can be true for a given
        // value.
        return !TextUtils.isEmpty(gender) && gender.toUpperCase().startsWith("F");
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * The image flag is the text "true" when the student's photo may be shown.
     */
    public boolean isShowImage() {
        // parseBoolean ignores case, so "TRUE" also shows the photo; anything else, including null
        // or "yes", hides it.
        return Boolean.parseBoolean(image);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public Date getDateofbirth() {
        return dateofbirth;
    }

    public void setDateofbirth(Date dateofbirth) {
        this.dateofbirth = dateofbirth;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getAutorenew() {
        return autorenew;
    }

    public void setAutorenew(String autorenew) {
        this.autorenew = autorenew;
    }

    public boolean isSendMessage() {
        return sendMessage;
    }

    public void setSendMessage(boolean sendMessage) {
        this.sendMessage = sendMessage;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
