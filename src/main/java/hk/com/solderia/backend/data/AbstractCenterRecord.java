/*
 * Holds one center's settings as Gson-mapped fields, exposes them through plain getters and
 * setters, and turns two raw strings into typed choices: the default attendance status into an
 * Attendance value and the parent leave mode into a LeaveMode. Under Gson's default naming,
 * unannotated fields take their JSON key from the field name, while the annotated ones read keys
 * that differ from their Java names. equals and hashCode use one shared subset of fields that
 * leaves out the fourth and fifth center-hour lines, the secondary instructor flag and the map
 * coordinates. DEFAULT_CENTER gives callers a ready shared instance whose center key always reads
 * as 0.
 */
package hk.com.solderia.backend.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import j$.util.Objects;

/**
 * Declared abstract with no abstract methods, so instances come from subclasses such as the
 * anonymous one behind DEFAULT_CENTER.
 */
public abstract class AbstractCenterRecord {
    /**
     * Anonymous subclass whose getCenterkey always returns 0, whatever setCenterkey stored; its
     * other fields stay at Java defaults (null, false, 0.0) until set. It is one static instance,
     * so a setter called on it changes it for every caller. Because equals requires the same
     * runtime class, it never equals an instance of another subclass, even when every compared
     * field matches.
     */
    public static final AbstractCenterRecord DEFAULT_CENTER = new AbstractCenterRecord() {
        @Override
        public int getCenterkey() {
            return 0;
        }
    };

    /**
     * Typed form of the iparentleavemode string; getLeaveMode maps the server words onto these
     * constants, with AutoApprove coming from the text "Auto approve".
     */
    public enum LeaveMode {
        Request,
        AutoApprove,
        Disable
    }

    /**
     * Public as well as reachable through its getter and setter, so code may write it directly;
     * getDefaultAttendance yields UNKNOWN for null, empty or any unrecognised word, while
     * isDefaultUnknownAttendance is true only for null or empty.
     */
    public String defaultattendancestatus;
    /**
     * These two public booleans stay false when the JSON lacks their key, as Gson leaves absent
     * fields at their Java default.
     */
    public boolean enableattendanceextend;
    public boolean enableistafftakingattendance;
    /**
     * Read through getCenterkey, which DEFAULT_CENTER overrides; equals and hashCode read this
     * field directly instead.
     */
    private int centerkey;
    private int entitykey;
    private String centername;
    private String centershortname_english;
    private String centershortname_chinese;
    /**
     * Times and the interval are kept as raw strings; nothing here parses or checks their format.
     */
    private String classstarttime;
    private String classendtime;
    private String classtimeinterval;
    private String centeraddress;
    private String centeraddress_chinese;
    private String centercontact;
    private String centerfax;
    private String centeremail;
    private String centerwebsite;
    private String centerothers;
    private String launchimage_landscape;
    private String launchimage_portrait_5;
    private String launchimage_portrait_4;
    private String shopfrontimage;
    private String mapimage;
    private String chequepayable;
    private String centerdb;
    private String centerhour_line1left;
    private String centerhour_line1right;
    private String centerhour_line2left;
    private String centerhour_line2right;
    private String centerhour_line3left;
    private String centerhour_line3right;
    private String centerhour_line1left_chinese;
    private String centerhour_line1right_chinese;
    private String centerhour_line2left_chinese;
    private String centerhour_line2right_chinese;
    private String centerhour_line3left_chinese;
    private String centerhour_line3right_chinese;
    private String centerhour_line4left;
    private String centerhour_line4right;
    private String centerhour_line4left_chinese;
    private String centerhour_line4right_chinese;
    private String centerhour_line5left;
    private String centerhour_line5right;
    private String centerhour_line5left_chinese;
    private String centerhour_line5right_chinese;
    private String smsaccount;
    private String smspassword;
    /**
     * Fees, the late-fee switch and the validity flag are strings rather than numbers or booleans,
     * so callers must parse them and decide how to treat null or malformed text.
     */
    private String enrollmentfee;
    private String latefee_enable;
    private String latefee;
    private String latefeegraceperiod;
    private String valid;
    /**
     * Boxed Integer, so a missing value stays null rather than becoming 0; callers that unbox it
     * must handle null first.
     */
    private Integer noofdayafteroriginalclassformakeup;
    /**
     * Raw leave-mode text from the server; getLeaveMode turns it into a LeaveMode.
     */
    private String iparentleavemode;
    /**
     * The annotated fields below read JSON keys that differ from their Java names, so renaming one
     * of these fields leaves parsing unchanged, but changing an annotation value changes which key
     * is read.
     */
    @SerializedName("iparentshowclassschedule")
    private boolean showClassSchedule;
    @SerializedName("iparentshowmessages")
    private boolean showMessages;
    @SerializedName("iparentshowphotocorner")
    private boolean showPhotoCorner;
    @SerializedName("iparentshowenrollmentrecords")
    private boolean showEnrollmentRecords;
    @SerializedName("iparentshowsalesrecords")
    private boolean showSalesRecords;
    /**
     * Video and voice message switches; like the other primitive booleans they read false when the
     * key is missing.
     */
    @SerializedName("enablevideomessage")
    private boolean enableVideoMessage;
    @SerializedName("enablevoicemessage")
    private boolean enableVoiceMessage;
    /**
     * The field name carries an is prefix, so its accessors are isSupportSecondaryInstructor and
     * setSupportSecondaryInstructor.
     */
    @SerializedName("secondaryinstructor")
    private boolean isSupportSecondaryInstructor;
    /**
     * Coordinates default to 0.0 when the JSON gives none, so nothing here tells a missing
     * location apart from one at 0,0.
     */
    @SerializedName("maplat")
    private double latitude;
    @SerializedName("maplong")
    private double longitude;

    public int getCenterkey() {
        return centerkey;
    }

    /**
     * Stores the key, but on DEFAULT_CENTER the stored value never shows through getCenterkey,
     * which that instance overrides to return 0.
     */
    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
    }

    public int getEntitykey() {
        return entitykey;
    }

    public void setEntitykey(int entitykey) {
        this.entitykey = entitykey;
    }

    public String getCentername() {
        return centername;
    }

    public void setCentername(String centername) {
        this.centername = centername;
    }

    public String getCentershortname_english() {
        return centershortname_english;
    }

    public void setCentershortname_english(String centershortname_english) {
        this.centershortname_english = centershortname_english;
    }

    public String getCentershortname_chinese() {
        return centershortname_chinese;
    }

    public void setCentershortname_chinese(String centershortname_chinese) {
        this.centershortname_chinese = centershortname_chinese;
    }

    public String getClassstarttime() {
        return classstarttime;
    }

    public void setClassstarttime(String classstarttime) {
        this.classstarttime = classstarttime;
    }

    public String getClassendtime() {
        return classendtime;
    }

    public void setClassendtime(String classendtime) {
        this.classendtime = classendtime;
    }

    public String getClasstimeinterval() {
        return classtimeinterval;
    }

    public void setClasstimeinterval(String classtimeinterval) {
        this.classtimeinterval = classtimeinterval;
    }

    public String getCenteraddress() {
        return centeraddress;
    }

    public void setCenteraddress(String centeraddress) {
        this.centeraddress = centeraddress;
    }

    public String getCenteraddress_chinese() {
        return centeraddress_chinese;
    }

    public void setCenteraddress_chinese(String centeraddress_chinese) {
        this.centeraddress_chinese = centeraddress_chinese;
    }

    public String getCentercontact() {
        return centercontact;
    }

    public void setCentercontact(String centercontact) {
        this.centercontact = centercontact;
    }

    public String getCenterfax() {
        return centerfax;
    }

    public void setCenterfax(String centerfax) {
        this.centerfax = centerfax;
    }

    public String getCenteremail() {
        return centeremail;
    }

    public void setCenteremail(String centeremail) {
        this.centeremail = centeremail;
    }

    public String getCenterwebsite() {
        return centerwebsite;
    }

    public void setCenterwebsite(String centerwebsite) {
        this.centerwebsite = centerwebsite;
    }

    public String getCenterothers() {
        return centerothers;
    }

    public void setCenterothers(String centerothers) {
        this.centerothers = centerothers;
    }

    public String getLaunchimage_landscape() {
        return launchimage_landscape;
    }

    public void setLaunchimage_landscape(String launchimage_landscape) {
        this.launchimage_landscape = launchimage_landscape;
    }

    public String getLaunchimage_portrait_5() {
        return launchimage_portrait_5;
    }

    public void setLaunchimage_portrait_5(String launchimage_portrait_5) {
        this.launchimage_portrait_5 = launchimage_portrait_5;
    }

    public String getLaunchimage_portrait_4() {
        return launchimage_portrait_4;
    }

    public void setLaunchimage_portrait_4(String launchimage_portrait_4) {
        this.launchimage_portrait_4 = launchimage_portrait_4;
    }

    public String getShopfrontimage() {
        return shopfrontimage;
    }

    public void setShopfrontimage(String shopfrontimage) {
        this.shopfrontimage = shopfrontimage;
    }

    public String getMapimage() {
        return mapimage;
    }

    public void setMapimage(String mapimage) {
        this.mapimage = mapimage;
    }

    public String getChequepayable() {
        return chequepayable;
    }

    public void setChequepayable(String chequepayable) {
        this.chequepayable = chequepayable;
    }

    public String getCenterdb() {
        return centerdb;
    }

    public void setCenterdb(String centerdb) {
        this.centerdb = centerdb;
    }

    public String getCenterhour_line1left() {
        return centerhour_line1left;
    }

    public void setCenterhour_line1left(String centerhour_line1left) {
        this.centerhour_line1left = centerhour_line1left;
    }

    public String getCenterhour_line1right() {
        return centerhour_line1right;
    }

    public void setCenterhour_line1right(String centerhour_line1right) {
        this.centerhour_line1right = centerhour_line1right;
    }

    public String getCenterhour_line2left() {
        return centerhour_line2left;
    }

    public void setCenterhour_line2left(String centerhour_line2left) {
        this.centerhour_line2left = centerhour_line2left;
    }

    public String getCenterhour_line2right() {
        return centerhour_line2right;
    }

    public void setCenterhour_line2right(String centerhour_line2right) {
        this.centerhour_line2right = centerhour_line2right;
    }

    public String getCenterhour_line3left() {
        return centerhour_line3left;
    }

    public void setCenterhour_line3left(String centerhour_line3left) {
        this.centerhour_line3left = centerhour_line3left;
    }

    public String getCenterhour_line3right() {
        return centerhour_line3right;
    }

    public void setCenterhour_line3right(String centerhour_line3right) {
        this.centerhour_line3right = centerhour_line3right;
    }

    public String getCenterhour_line1left_chinese() {
        return centerhour_line1left_chinese;
    }

    public void setCenterhour_line1left_chinese(String centerhour_line1left_chinese) {
        this.centerhour_line1left_chinese = centerhour_line1left_chinese;
    }

    public String getCenterhour_line1right_chinese() {
        return centerhour_line1right_chinese;
    }

    public void setCenterhour_line1right_chinese(String centerhour_line1right_chinese) {
        this.centerhour_line1right_chinese = centerhour_line1right_chinese;
    }

    public String getCenterhour_line2left_chinese() {
        return centerhour_line2left_chinese;
    }

    public void setCenterhour_line2left_chinese(String centerhour_line2left_chinese) {
        this.centerhour_line2left_chinese = centerhour_line2left_chinese;
    }

    public String getCenterhour_line2right_chinese() {
        return centerhour_line2right_chinese;
    }

    public void setCenterhour_line2right_chinese(String centerhour_line2right_chinese) {
        this.centerhour_line2right_chinese = centerhour_line2right_chinese;
    }

    public String getCenterhour_line3left_chinese() {
        return centerhour_line3left_chinese;
    }

    public void setCenterhour_line3left_chinese(String centerhour_line3left_chinese) {
        this.centerhour_line3left_chinese = centerhour_line3left_chinese;
    }

    public String getCenterhour_line3right_chinese() {
        return centerhour_line3right_chinese;
    }

    public void setCenterhour_line3right_chinese(String centerhour_line3right_chinese) {
        this.centerhour_line3right_chinese = centerhour_line3right_chinese;
    }

    public String getCenterhour_line4left() {
        return centerhour_line4left;
    }

    public void setCenterhour_line4left(String centerhour_line4left) {
        this.centerhour_line4left = centerhour_line4left;
    }

    public String getCenterhour_line4right() {
        return centerhour_line4right;
    }

    public void setCenterhour_line4right(String centerhour_line4right) {
        this.centerhour_line4right = centerhour_line4right;
    }

    public String getCenterhour_line4left_chinese() {
        return centerhour_line4left_chinese;
    }

    public void setCenterhour_line4left_chinese(String centerhour_line4left_chinese) {
        this.centerhour_line4left_chinese = centerhour_line4left_chinese;
    }

    public String getCenterhour_line4right_chinese() {
        return centerhour_line4right_chinese;
    }

    public void setCenterhour_line4right_chinese(String centerhour_line4right_chinese) {
        this.centerhour_line4right_chinese = centerhour_line4right_chinese;
    }

    public String getCenterhour_line5left() {
        return centerhour_line5left;
    }

    public void setCenterhour_line5left(String centerhour_line5left) {
        this.centerhour_line5left = centerhour_line5left;
    }

    public String getCenterhour_line5right() {
        return centerhour_line5right;
    }

    public void setCenterhour_line5right(String centerhour_line5right) {
        this.centerhour_line5right = centerhour_line5right;
    }

    public String getCenterhour_line5left_chinese() {
        return centerhour_line5left_chinese;
    }

    public void setCenterhour_line5left_chinese(String centerhour_line5left_chinese) {
        this.centerhour_line5left_chinese = centerhour_line5left_chinese;
    }

    public String getCenterhour_line5right_chinese() {
        return centerhour_line5right_chinese;
    }

    public void setCenterhour_line5right_chinese(String centerhour_line5right_chinese) {
        this.centerhour_line5right_chinese = centerhour_line5right_chinese;
    }

    public String getSmsaccount() {
        return smsaccount;
    }

    public void setSmsaccount(String smsaccount) {
        this.smsaccount = smsaccount;
    }

    public String getSmspassword() {
        return smspassword;
    }

    public void setSmspassword(String smspassword) {
        this.smspassword = smspassword;
    }

    public String getEnrollmentfee() {
        return enrollmentfee;
    }

    public void setEnrollmentfee(String enrollmentfee) {
        this.enrollmentfee = enrollmentfee;
    }

    public String getLatefee_enable() {
        return latefee_enable;
    }

    public void setLatefee_enable(String latefee_enable) {
        this.latefee_enable = latefee_enable;
    }

    public String getLatefee() {
        return latefee;
    }

    public void setLatefee(String latefee) {
        this.latefee = latefee;
    }

    public String getLatefeegraceperiod() {
        return latefeegraceperiod;
    }

    public void setLatefeegraceperiod(String latefeegraceperiod) {
        this.latefeegraceperiod = latefeegraceperiod;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    /**
     * Accessors for the public fields declared at the top; they add no logic over direct field
     * access.
     */
    public String getDefaultattendancestatus() {
        return defaultattendancestatus;
    }

    public void setDefaultattendancestatus(String defaultattendancestatus) {
        this.defaultattendancestatus = defaultattendancestatus;
    }

    public boolean isEnableattendanceextend() {
        return enableattendanceextend;
    }

    public void setEnableattendanceextend(boolean enableattendanceextend) {
        this.enableattendanceextend = enableattendanceextend;
    }

    public boolean isEnableistafftakingattendance() {
        return enableistafftakingattendance;
    }

    public void setEnableistafftakingattendance(boolean enableistafftakingattendance) {
        this.enableistafftakingattendance = enableistafftakingattendance;
    }

    public Integer getNoofdayafteroriginalclassformakeup() {
        return noofdayafteroriginalclassformakeup;
    }

    public void setNoofdayafteroriginalclassformakeup(Integer noofdayafteroriginalclassformakeup) {
        this.noofdayafteroriginalclassformakeup = noofdayafteroriginalclassformakeup;
    }

    /**
     * TextUtils.isEmpty is true for null or an empty string, so only those count as unknown here;
     * a value such as "Unknown" or any other unrecognised word gives false, even though
     * getDefaultAttendance maps it to UNKNOWN.
     */
    public boolean isDefaultUnknownAttendance() {
        return TextUtils.isEmpty(defaultattendancestatus);
    }

    public String getIparentleavemode() {
        return iparentleavemode;
    }

    public void setIparentleavemode(String iparentleavemode) {
        this.iparentleavemode = iparentleavemode;
    }

    public boolean isShowClassSchedule() {
        return showClassSchedule;
    }

    public void setShowClassSchedule(boolean showClassSchedule) {
        this.showClassSchedule = showClassSchedule;
    }

    public boolean isShowMessages() {
        return showMessages;
    }

    public void setShowMessages(boolean showMessages) {
        this.showMessages = showMessages;
    }

    public boolean isShowPhotoCorner() {
        return showPhotoCorner;
    }

    public void setShowPhotoCorner(boolean showPhotoCorner) {
        this.showPhotoCorner = showPhotoCorner;
    }

    public boolean isShowEnrollmentRecords() {
        return showEnrollmentRecords;
    }

    public void setShowEnrollmentRecords(boolean showEnrollmentRecords) {
        this.showEnrollmentRecords = showEnrollmentRecords;
    }

    public boolean isShowSalesRecords() {
        return showSalesRecords;
    }

    public void setShowSalesRecords(boolean showSalesRecords) {
        this.showSalesRecords = showSalesRecords;
    }

    public boolean isEnableVideoMessage() {
        return enableVideoMessage;
    }

    public void setEnableVideoMessage(boolean enableVideoMessage) {
        this.enableVideoMessage = enableVideoMessage;
    }

    public boolean isEnableVoiceMessage() {
        return enableVoiceMessage;
    }

    public void setEnableVoiceMessage(boolean enableVoiceMessage) {
        this.enableVoiceMessage = enableVoiceMessage;
    }

    /**
     * This flag, like latitude and longitude, is left out of equals and hashCode.
     */
    public boolean isSupportSecondaryInstructor() {
        return isSupportSecondaryInstructor;
    }

    public void setSupportSecondaryInstructor(boolean supportSecondaryInstructor) {
        isSupportSecondaryInstructor = supportSecondaryInstructor;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Compares fields directly rather than through getters, so an override such as
     * DEFAULT_CENTER's getCenterkey has no effect here. The getClass test means records of
     * different subclasses are never equal, and it keeps equality symmetric between them. Booleans
     * and ints compare with ==, while the strings and the Integer go through Objects.equals, which
     * treats two nulls as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractCenterRecord that = (AbstractCenterRecord) o;
        return enableattendanceextend == that.enableattendanceextend &&
                enableistafftakingattendance == that.enableistafftakingattendance &&
                centerkey == that.centerkey &&
                entitykey == that.entitykey &&
                showClassSchedule == that.showClassSchedule &&
                showMessages == that.showMessages &&
                showPhotoCorner == that.showPhotoCorner &&
                showEnrollmentRecords == that.showEnrollmentRecords &&
                showSalesRecords == that.showSalesRecords &&
                enableVideoMessage == that.enableVideoMessage &&
                enableVoiceMessage == that.enableVoiceMessage &&
                Objects.equals(defaultattendancestatus, that.defaultattendancestatus) &&
                Objects.equals(centername, that.centername) &&
                Objects.equals(centershortname_english, that.centershortname_english) &&
                Objects.equals(centershortname_chinese, that.centershortname_chinese) &&
                Objects.equals(classstarttime, that.classstarttime) &&
                Objects.equals(classendtime, that.classendtime) &&
                Objects.equals(classtimeinterval, that.classtimeinterval) &&
                Objects.equals(centeraddress, that.centeraddress) &&
                Objects.equals(centeraddress_chinese, that.centeraddress_chinese) &&
                Objects.equals(centercontact, that.centercontact) &&
                Objects.equals(centerfax, that.centerfax) &&
                Objects.equals(centeremail, that.centeremail) &&
                Objects.equals(centerwebsite, that.centerwebsite) &&
                Objects.equals(centerothers, that.centerothers) &&
                Objects.equals(launchimage_landscape, that.launchimage_landscape) &&
                Objects.equals(launchimage_portrait_5, that.launchimage_portrait_5) &&
                Objects.equals(launchimage_portrait_4, that.launchimage_portrait_4) &&
                Objects.equals(shopfrontimage, that.shopfrontimage) &&
                Objects.equals(mapimage, that.mapimage) &&
                Objects.equals(chequepayable, that.chequepayable) &&
                Objects.equals(centerdb, that.centerdb) &&
                Objects.equals(centerhour_line1left, that.centerhour_line1left) &&
                Objects.equals(centerhour_line1right, that.centerhour_line1right) &&
                Objects.equals(centerhour_line2left, that.centerhour_line2left) &&
                Objects.equals(centerhour_line2right, that.centerhour_line2right) &&
                Objects.equals(centerhour_line3left, that.centerhour_line3left) &&
                Objects.equals(centerhour_line3right, that.centerhour_line3right) &&
                Objects.equals(centerhour_line1left_chinese, that.centerhour_line1left_chinese) &&
                Objects.equals(centerhour_line1right_chinese, that.centerhour_line1right_chinese) &&
                Objects.equals(centerhour_line2left_chinese, that.centerhour_line2left_chinese) &&
                Objects.equals(centerhour_line2right_chinese, that.centerhour_line2right_chinese) &&
                Objects.equals(centerhour_line3left_chinese, that.centerhour_line3left_chinese) &&
                Objects.equals(centerhour_line3right_chinese, that.centerhour_line3right_chinese) &&
                Objects.equals(smsaccount, that.smsaccount) &&
                Objects.equals(smspassword, that.smspassword) &&
                Objects.equals(enrollmentfee, that.enrollmentfee) &&
                Objects.equals(latefee_enable, that.latefee_enable) &&
                Objects.equals(latefee, that.latefee) &&
                Objects.equals(latefeegraceperiod, that.latefeegraceperiod) &&
                Objects.equals(valid, that.valid) &&
                Objects.equals(noofdayafteroriginalclassformakeup, that.noofdayafteroriginalclassformakeup) &&
                Objects.equals(iparentleavemode, that.iparentleavemode);
    }

    /**
     * Hashes the same set of fields that equals compares, which keeps equal records at equal
     * hashes; adding a field to one method without the other breaks lookups in HashMap and
     * HashSet.
     */
    @Override
    public int hashCode() {
        return Objects.hash(defaultattendancestatus, enableattendanceextend, enableistafftakingattendance, centerkey, entitykey, centername, centershortname_english, centershortname_chinese, classstarttime, classendtime, classtimeinterval, centeraddress, centeraddress_chinese, centercontact, centerfax, centeremail, centerwebsite, centerothers, launchimage_landscape, launchimage_portrait_5, launchimage_portrait_4, shopfrontimage, mapimage, chequepayable, centerdb, centerhour_line1left, centerhour_line1right, centerhour_line2left, centerhour_line2right, centerhour_line3left, centerhour_line3right, centerhour_line1left_chinese, centerhour_line1right_chinese, centerhour_line2left_chinese, centerhour_line2right_chinese, centerhour_line3left_chinese, centerhour_line3right_chinese, smsaccount, smspassword, enrollmentfee, latefee_enable, latefee, latefeegraceperiod, valid, noofdayafteroriginalclassformakeup, iparentleavemode, showClassSchedule, showMessages, showPhotoCorner, showEnrollmentRecords, showSalesRecords, enableVideoMessage, enableVoiceMessage);
    }

    /**
     * Delegates to Attendance.getAttendance(String): null, empty or any word other than Present,
     * Absent, Makeup or Extend (case-sensitive) gives UNKNOWN, so this never returns null.
     */
    public Attendance getDefaultAttendance() {
        return Attendance.getAttendance(defaultattendancestatus);
    }

    /**
     * Returns null only when the raw mode is null; otherwise it always returns a LeaveMode, since
     * any text that is not matched exactly falls back to Disable.
     */
    public LeaveMode getLeaveMode() {
        // Starts null so that the check after the switch can tell whether any case matched.
        LeaveMode mode = null;

        // Reads through the getter, so a subclass override of getIparentleavemode is honoured; the
        // local name shadows the field.
        String iparentleavemode  = this.getIparentleavemode();
        // Needed before the switch, because switching on a null String throws
        // NullPointerException.
        if (iparentleavemode == null) return null;

        // Matching is exact and case-sensitive: "Auto approve" gives AutoApprove, while
        // "AutoApprove" or "auto approve" match no case.
        switch (iparentleavemode) {
            case "Request":
                mode = LeaveMode.Request;
                break;

            case "Auto approve":
                mode = LeaveMode.AutoApprove;
                break;

            // The fallback below would also give Disable, so this case only makes the accepted
            // word explicit.
            case "Disable":
                mode = LeaveMode.Disable;
                break;
        }

        // Unmatched text, including an empty string, ends here as Disable; for example "Request "
        // with a trailing space becomes Disable, not Request.
        if (mode == null) {
            mode = LeaveMode.Disable;
        }

        return mode;
    }
}
