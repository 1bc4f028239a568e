/*
 * Holds one record that Gson reads from or writes to JSON: a few identifying values (two int keys
 * and several strings) and a long list of boolean flags. Each field has a plain getter and setter
 * with no checks. Apart from these accessors, the only logic is makeupMode(), which turns the
 * free-text istaffmakeupmode value into one of the int codes in the nested MakeupMode class, so
 * callers can branch on a number instead of comparing strings. No state is shared beyond the
 * instance's own fields, and the accessors can be called in any order.
 */
package hk.com.solderia.backend.data.istaff;

import com.google.gson.annotations.SerializedName;

/**
 * The class declares no constructor, so Gson builds it through the implicit no-argument one. Every
 * field starts at its Java default (0, false or null) and keeps that value when the JSON has no
 * matching key, so a missing flag reads as false rather than causing an error.
 */
public class PrivilegeSetting {

    private int centerkey;
    private String firstname;
    private String lastname;
    private String role;
    private int privilegekey;
    private String usertype;
    private boolean showallothertaskinnotificationview;
    private boolean showallothertaskintaskassignmentview;
    private boolean closeothertask;
    private boolean addsubject;
    private boolean editsubject;
    private boolean addstaff;
    private boolean editstaff;
    private boolean addproduct;
    private boolean editproduct;
    private boolean viewcontactindailyschedule;
    private boolean viewdailyclassschedule;
    private boolean viewclassphoto;
    private boolean viewclasstimetable;
    private boolean viewclassrenewal;
    private boolean viewpaymentinformation;
    private boolean viewmessagecenter;
    private boolean viewtaskassignment;
    private boolean viewleadprofile;
    private boolean viewassessment;
    private boolean viewcenterinformation;
    private boolean viewsettings;
    private boolean viewallinstructorclass;
    private boolean editstudentsubjectlevel;
    private boolean istafftakingattendance;
    private boolean isSendStudentMessage;
    private boolean istaffsendleadmessage;
    private boolean isSendStaffMessage;
    private boolean istaffsendparentnote;
    private boolean istaffshowstudentcontact;
    private boolean overrideassessmentresponse;
    private boolean istaffextendclass;
    private boolean istaffshowoutstanding;
    private boolean istaffshowclasslevel;
    private boolean publishphotocorner;
    private boolean editothersphotocornerpost;
    private boolean voidenrollment;
    private boolean voidsales;
    private boolean deleteenrollment;
    private boolean deletesales;
    private boolean vieweditsalaryrate;
    private boolean biviewmanagerfolder;
    private boolean sendmessage;
    private boolean editcenterinformation;
    private boolean editcenterpolicy;
    private boolean showstudentcategorycount;
    /**
     * Kept as the raw string from the data. makeupMode() decodes it, and only the three exact
     * phrases listed there give a code other than NONE.
     */
    private String istaffmakeupmode;
    private boolean overrideextensiontime;
    private boolean istaffclassalert;
    private boolean transferenrollment;
    private boolean deletemessage;
    private boolean withdrawcash;
    private boolean enablerequestaction;
    /**
     * This is a separate field with its own key from publishphotocorner above; the two are read
     * and written independently.
     */
    private boolean publishinphotocorner;
    private boolean showdailyscheduletotalcount;
    private boolean promotestudentgrade;
    private boolean istaffshowadditionalstudentinfo;
    private boolean editmakeupquota;
    private boolean istaffviewcentermessage;
    @SerializedName("istaffsendvideomessage")
    private boolean iStaffSendVideoMessage;
    @SerializedName("istaffsendvoicemessage")
    private boolean iStaffSendVoiceMessage;
    @SerializedName("istaffshowmystudentpage")
    private boolean iStaffShowMyStudentPage;
    /**
     * The field name and the JSON key are used as they stand. The getter and setter follow the
     * field name, not the key.
     */
    @SerializedName("istaffgendleadmessage")
    private boolean isGendLeadMessage;
    @SerializedName("istaffsendbroadcastmessage")
    private boolean isSendBroadcastMessage;

    /**
     * Decodes istaffmakeupmode into a MakeupMode code by exact, case-sensitive string comparison.
     * For example, "Sent request" gives REQUEST (2), while "sent request", "Sent request " with a
     * trailing space, or any other text falls to the default branch and gives NONE (0), the same
     * result as a missing value.
     */
    public int makeupMode() {
        // Switching on a null String throws NullPointerException, so this check returns NONE first
        // for records where the key was absent or null.
        if (istaffmakeupmode == null) {
            return MakeupMode.NONE;
        }
        switch (istaffmakeupmode) {
            case "Self arrange":
                return MakeupMode.SELF;
            case "Sent request":
                return MakeupMode.REQUEST;
            case "Notify admin":
                return MakeupMode.NOTIFY_ADMIN;
            // Unknown phrases are not reported; they are treated as no mode. A new phrase in the
            // data needs a matching case here, or it reads as NONE.
            default:
                return MakeupMode.NONE;
        }
    }

    /**
     * These are plain int constants rather than an enum, so makeupMode() returns a primitive that
     * callers compare with ==. Changing a value here changes what makeupMode() returns for the
     * same string.
     */
    public static class MakeupMode {
        public static final int NONE = 0;
        public static final int SELF = 1;
        public static final int REQUEST = 2;
        public static final int NOTIFY_ADMIN = 3;
    }

    /**
     * Like every accessor below, this is a straight read or write of one field with no checks.
     * Setters accept any value, including null for the String fields.
     */
    public int getCenterkey() {
        return centerkey;
    }

    public void setCenterkey(int centerkey) {
        this.centerkey = centerkey;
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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    /**
     * Returns 0 when the key was missing from the JSON, since the int field keeps its default.
     */
    public int getPrivilegekey() {
        return privilegekey;
    }

    public void setPrivilegekey(int privilegekey) {
        this.privilegekey = privilegekey;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * Boolean getters use the is-prefix form of the field name. A false result can mean either
     * that the flag is off or that the key was absent, and the two cannot be told apart.
     */
    public boolean isShowallothertaskinnotificationview() {
        return showallothertaskinnotificationview;
    }

    public void setShowallothertaskinnotificationview(boolean showallothertaskinnotificationview) {
        this.showallothertaskinnotificationview = showallothertaskinnotificationview;
    }

    public boolean isShowallothertaskintaskassignmentview() {
        return showallothertaskintaskassignmentview;
    }

    public void setShowallothertaskintaskassignmentview(boolean showallothertaskintaskassignmentview) {
        this.showallothertaskintaskassignmentview = showallothertaskintaskassignmentview;
    }

    public boolean isAddsubject() {
        return addsubject;
    }

    public void setAddsubject(boolean addsubject) {
        this.addsubject = addsubject;
    }

    public boolean isEditsubject() {
        return editsubject;
    }

    public void setEditsubject(boolean editsubject) {
        this.editsubject = editsubject;
    }

    public boolean isAddstaff() {
        return addstaff;
    }

    public void setAddstaff(boolean addstaff) {
        this.addstaff = addstaff;
    }

    public boolean isEditstaff() {
        return editstaff;
    }

    public void setEditstaff(boolean editstaff) {
        this.editstaff = editstaff;
    }

    public boolean isAddproduct() {
        return addproduct;
    }

    public void setAddproduct(boolean addproduct) {
        this.addproduct = addproduct;
    }

    public boolean isEditproduct() {
        return editproduct;
    }

    public void setEditproduct(boolean editproduct) {
        this.editproduct = editproduct;
    }

    public boolean isViewcontactindailyschedule() {
        return viewcontactindailyschedule;
    }

    public void setViewcontactindailyschedule(boolean viewcontactindailyschedule) {
        this.viewcontactindailyschedule = viewcontactindailyschedule;
    }

    public boolean isViewdailyclassschedule() {
        return viewdailyclassschedule;
    }

    public void setViewdailyclassschedule(boolean viewdailyclassschedule) {
        this.viewdailyclassschedule = viewdailyclassschedule;
    }

    public boolean isViewclassphoto() {
        return viewclassphoto;
    }

    public void setViewclassphoto(boolean viewclassphoto) {
        this.viewclassphoto = viewclassphoto;
    }

    public boolean isViewclasstimetable() {
        return viewclasstimetable;
    }

    public void setViewclasstimetable(boolean viewclasstimetable) {
        this.viewclasstimetable = viewclasstimetable;
    }

    public boolean isViewclassrenewal() {
        return viewclassrenewal;
    }

    public void setViewclassrenewal(boolean viewclassrenewal) {
        this.viewclassrenewal = viewclassrenewal;
    }

    public boolean isViewpaymentinformation() {
        return viewpaymentinformation;
    }

    public void setViewpaymentinformation(boolean viewpaymentinformation) {
        this.viewpaymentinformation = viewpaymentinformation;
    }

    public boolean isViewmessagecenter() {
        return viewmessagecenter;
    }

    public void setViewmessagecenter(boolean viewmessagecenter) {
        this.viewmessagecenter = viewmessagecenter;
    }

    public boolean isViewtaskassignment() {
        return viewtaskassignment;
    }

    public void setViewtaskassignment(boolean viewtaskassignment) {
        this.viewtaskassignment = viewtaskassignment;
    }

    public boolean isViewleadprofile() {
        return viewleadprofile;
    }

    public void setViewleadprofile(boolean viewleadprofile) {
        this.viewleadprofile = viewleadprofile;
    }

    public boolean isViewassessment() {
        return viewassessment;
    }

    public void setViewassessment(boolean viewassessment) {
        this.viewassessment = viewassessment;
    }

    public boolean isViewcenterinformation() {
        return viewcenterinformation;
    }

    public void setViewcenterinformation(boolean viewcenterinformation) {
        this.viewcenterinformation = viewcenterinformation;
    }

    public boolean isViewsettings() {
        return viewsettings;
    }

    public void setViewsettings(boolean viewsettings) {
        this.viewsettings = viewsettings;
    }

    public boolean isViewallinstructorclass() {
        return viewallinstructorclass;
    }

    public void setViewallinstructorclass(boolean viewallinstructorclass) {
        this.viewallinstructorclass = viewallinstructorclass;
    }

    public boolean isEditstudentsubjectlevel() {
        return editstudentsubjectlevel;
    }

    public void setEditstudentsubjectlevel(boolean editstudentsubjectlevel) {
        this.editstudentsubjectlevel = editstudentsubjectlevel;
    }

    public boolean isIstafftakingattendance() {
        return istafftakingattendance;
    }

    public void setIstafftakingattendance(boolean istafftakingattendance) {
        this.istafftakingattendance = istafftakingattendance;
    }

    /**
     * Because the field itself begins with "is", the getter takes the field's name unchanged and
     * the setter drops the prefix. The setter's parameter has a different name, so the assignment
     * needs no this qualifier.
     */
    public boolean isSendStudentMessage() {
        return isSendStudentMessage;
    }

    public void setSendStudentMessage(boolean sendStudentMessage) {
        isSendStudentMessage = sendStudentMessage;
    }

    public boolean isIstaffsendleadmessage() {
        return istaffsendleadmessage;
    }

    public void setIstaffsendleadmessage(boolean istaffsendleadmessage) {
        this.istaffsendleadmessage = istaffsendleadmessage;
    }

    /**
     * Follows the same naming pattern as isSendStudentMessage: the accessor pair is named
     * SendStaffMessage while the JSON key remains "isSendStaffMessage".
     */
    public boolean isSendStaffMessage() {
        return isSendStaffMessage;
    }

    public void setSendStaffMessage(boolean sendStaffMessage) {
        isSendStaffMessage = sendStaffMessage;
    }

    public boolean isIstaffsendparentnote() {
        return istaffsendparentnote;
    }

    public void setIstaffsendparentnote(boolean istaffsendparentnote) {
        this.istaffsendparentnote = istaffsendparentnote;
    }

    public boolean isIstaffshowstudentcontact() {
        return istaffshowstudentcontact;
    }

    public void setIstaffshowstudentcontact(boolean istaffshowstudentcontact) {
        this.istaffshowstudentcontact = istaffshowstudentcontact;
    }

    public boolean isOverrideassessmentresponse() {
        return overrideassessmentresponse;
    }

    public void setOverrideassessmentresponse(boolean overrideassessmentresponse) {
        this.overrideassessmentresponse = overrideassessmentresponse;
    }

    public boolean isIstaffextendclass() {
        return istaffextendclass;
    }

    public void setIstaffextendclass(boolean istaffextendclass) {
        this.istaffextendclass = istaffextendclass;
    }

    /**
     * Returns the undecoded text. Callers that need a comparable value should use makeupMode(),
     * which handles null and unknown phrases.
     */
    public String getIstaffmakeupmode() {
        return istaffmakeupmode;
    }

    /**
     * Changing this value changes what makeupMode() returns on its next call, since the code is
     * recomputed from the string each time rather than stored.
     */
    public void setIstaffmakeupmode(String istaffmakeupmode) {
        this.istaffmakeupmode = istaffmakeupmode;
    }

    public boolean isIstaffshowoutstanding() {
        return istaffshowoutstanding;
    }

    public void setIstaffshowoutstanding(boolean istaffshowoutstanding) {
        this.istaffshowoutstanding = istaffshowoutstanding;
    }

    public boolean isIstaffshowclasslevel() {
        return istaffshowclasslevel;
    }

    public void setIstaffshowclasslevel(boolean istaffshowclasslevel) {
        this.istaffshowclasslevel = istaffshowclasslevel;
    }

    public boolean isPublishphotocorner() {
        return publishphotocorner;
    }

    public void setPublishphotocorner(boolean publishphotocorner) {
        this.publishphotocorner = publishphotocorner;
    }

    public boolean isEditothersphotocornerpost() {
        return editothersphotocornerpost;
    }

    public void setEditothersphotocornerpost(boolean editothersphotocornerpost) {
        this.editothersphotocornerpost = editothersphotocornerpost;
    }

    public boolean isVoidenrollment() {
        return voidenrollment;
    }

    public void setVoidenrollment(boolean voidenrollment) {
        this.voidenrollment = voidenrollment;
    }

    public boolean isVoidsales() {
        return voidsales;
    }

    public void setVoidsales(boolean voidsales) {
        this.voidsales = voidsales;
    }

    public boolean isDeleteenrollment() {
        return deleteenrollment;
    }

    public void setDeleteenrollment(boolean deleteenrollment) {
        this.deleteenrollment = deleteenrollment;
    }

    public boolean isDeletesales() {
        return deletesales;
    }

    public void setDeletesales(boolean deletesales) {
        this.deletesales = deletesales;
    }

    public boolean isVieweditsalaryrate() {
        return vieweditsalaryrate;
    }

    public void setVieweditsalaryrate(boolean vieweditsalaryrate) {
        this.vieweditsalaryrate = vieweditsalaryrate;
    }

    public boolean isBiviewmanagerfolder() {
        return biviewmanagerfolder;
    }

    public void setBiviewmanagerfolder(boolean biviewmanagerfolder) {
        this.biviewmanagerfolder = biviewmanagerfolder;
    }

    public boolean isSendmessage() {
        return sendmessage;
    }

    public void setSendmessage(boolean sendmessage) {
        this.sendmessage = sendmessage;
    }

    public boolean isEditcenterinformation() {
        return editcenterinformation;
    }

    public void setEditcenterinformation(boolean editcenterinformation) {
        this.editcenterinformation = editcenterinformation;
    }

    public boolean isEditcenterpolicy() {
        return editcenterpolicy;
    }

    public void setEditcenterpolicy(boolean editcenterpolicy) {
        this.editcenterpolicy = editcenterpolicy;
    }

    public boolean isShowstudentcategorycount() {
        return showstudentcategorycount;
    }

    public void setShowstudentcategorycount(boolean showstudentcategorycount) {
        this.showstudentcategorycount = showstudentcategorycount;
    }

    public boolean isOverrideextensiontime() {
        return overrideextensiontime;
    }

    public void setOverrideextensiontime(boolean overrideextensiontime) {
        this.overrideextensiontime = overrideextensiontime;
    }

    public boolean isIstaffclassalert() {
        return istaffclassalert;
    }

    public void setIstaffclassalert(boolean istaffclassalert) {
        this.istaffclassalert = istaffclassalert;
    }

    public boolean isTransferenrollment() {
        return transferenrollment;
    }

    public void setTransferenrollment(boolean transferenrollment) {
        this.transferenrollment = transferenrollment;
    }

    public boolean isCloseothertask() {
        return closeothertask;
    }

    public void setCloseothertask(boolean closeothertask) {
        this.closeothertask = closeothertask;
    }

    public boolean isDeletemessage() {
        return deletemessage;
    }

    public void setDeletemessage(boolean deletemessage) {
        this.deletemessage = deletemessage;
    }

    public boolean isWithdrawcash() {
        return withdrawcash;
    }

    public void setWithdrawcash(boolean withdrawcash) {
        this.withdrawcash = withdrawcash;
    }

    public boolean isShowdailyscheduletotalcount() {
        return showdailyscheduletotalcount;
    }

    public void setShowdailyscheduletotalcount(boolean showdailyscheduletotalcount) {
        this.showdailyscheduletotalcount = showdailyscheduletotalcount;
    }

    public boolean isPromotestudentgrade() {
        return promotestudentgrade;
    }

    public void setPromotestudentgrade(boolean promotestudentgrade) {
        this.promotestudentgrade = promotestudentgrade;
    }

    public boolean isEditmakeupquota() {
        return editmakeupquota;
    }

    public void setEditmakeupquota(boolean editmakeupquota) {
        this.editmakeupquota = editmakeupquota;
    }

    public boolean isEnablerequestaction() {
        return enablerequestaction;
    }

    public void setEnablerequestaction(boolean enablerequestaction) {
        this.enablerequestaction = enablerequestaction;
    }

    public boolean isPublishinphotocorner() {
        return publishinphotocorner;
    }

    public void setPublishinphotocorner(boolean publishinphotocorner) {
        this.publishinphotocorner = publishinphotocorner;
    }

    public boolean isIstaffshowadditionalstudentinfo() {
        return istaffshowadditionalstudentinfo;
    }

    public void setIstaffshowadditionalstudentinfo(boolean istaffshowadditionalstudentinfo) {
        this.istaffshowadditionalstudentinfo = istaffshowadditionalstudentinfo;
    }

    public boolean isIstaffviewcentermessage() {
        return istaffviewcentermessage;
    }

    public void setIstaffviewcentermessage(boolean istaffviewcentermessage) {
        this.istaffviewcentermessage = istaffviewcentermessage;
    }

    /**
     * Accessor names keep the lowercase i of the field, giving isiStaffSendVideoMessage. They are
     * independent of the JSON key set by the annotation.
     */
    public boolean isiStaffSendVideoMessage() {
        return iStaffSendVideoMessage;
    }

    public void setiStaffSendVideoMessage(boolean iStaffSendVideoMessage) {
        this.iStaffSendVideoMessage = iStaffSendVideoMessage;
    }

    public boolean isiStaffSendVoiceMessage() {
        return iStaffSendVoiceMessage;
    }

    public void setiStaffSendVoiceMessage(boolean iStaffSendVoiceMessage) {
        this.iStaffSendVoiceMessage = iStaffSendVoiceMessage;
    }

    public boolean isiStaffShowMyStudentPage() {
        return iStaffShowMyStudentPage;
    }

    public void setiStaffShowMyStudentPage(boolean iStaffShowMyStudentPage) {
        this.iStaffShowMyStudentPage = iStaffShowMyStudentPage;
    }

    /**
     * Reads the field annotated with the key "istaffgendleadmessage". These accessors are named
     * from the field, so they differ both from the key and from the accessors of the unannotated
     * istaffsendleadmessage field above.
     */
    public boolean isGendLeadMessage() {
        return isGendLeadMessage;
    }

    public void setGendLeadMessage(boolean gendLeadMessage) {
        isGendLeadMessage = gendLeadMessage;
    }

    /**
     * Reads the flag stored under the key "istaffsendbroadcastmessage". As with the other
     * annotated fields, only the annotation's string links it to the data.
     */
    public boolean isSendBroadcastMessage() {
        return isSendBroadcastMessage;
    }

    public void setSendBroadcastMessage(boolean sendBroadcastMessage) {
        isSendBroadcastMessage = sendBroadcastMessage;
    }

}
