/*
 * String constants for the subject table and its columns, each a compile-time constant that is
 * copied into its callers, so a changed value needs those callers rebuilt. Column constants carry
 * a COL_ prefix, which sets them apart from TABLE_NAME, the name of the table itself.
 */
package hk.com.solderia.iparent.database.tables;

public class DbSubjectTable {

    public static final String TABLE_NAME                                   = "subject";

    public static final String COL_SUBJECT_KEY                              = "subjectkey";
    /**
     * Same text as DbCenterTable.CENTER_KEY, so both classes name the same key, centerkey. Change
     * them together or they diverge.
     */
    public static final String COL_CENTER_KEY                               = "centerkey";
    public static final String COL_ENGLISH_NAME                             = "englishname";
    public static final String COL_CHINESE_NAME                             = "chinesename";
    public static final String COL_SHORT_NAME                               = "shortname";
    public static final String COL_SHOW_MAKEUP_BUTTON_IF_NO_TIMESLOT        = "showmakeupbuttonifnotimeslot";
    /**
     * Three duration keys: a regular one plus trial and assessment variants, each a separate
     * column. This class shares no default between them.
     */
    public static final String COL_CLASS_DURATION                           = "classduration";
    public static final String COL_CLASS_DURATION_TRIAL                     = "classdurationtrial";
    public static final String COL_CLASS_DURATION_ASSESSMENT                = "classdurationassessment";
    public static final String COL_TUITION_METHOD                           = "tuitionmethod";
    public static final String COL_ENROLLMENT_MODE                          = "enrollmentmode";
    public static final String COL_STANDARD_NUMBER_OF_CLASS                 = "standcardnoofclass";
    public static final String COL_LEVEL                                    = "level";
    public static final String COL_STUDENT_CAPACITY                         = "studentcapacity";
    public static final String COL_SCHEDULE_NAME                            = "schedulename";
    public static final String COL_STATUS                                   = "status";
    public static final String COL_REMARKS                                  = "remarks";
}
