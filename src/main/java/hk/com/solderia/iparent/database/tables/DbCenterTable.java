/*
 * Declares only string constants and has no state and no methods. TABLE_NAME gives the table name
 * center, and every other field gives one column key of that table. The keys are grouped by topic:
 * names and contact details, map fields, hour lines, class timing and fees, feature switches,
 * images and validity. Every field is public static final with a literal value, so each is a
 * compile-time constant that Java copies into each class that reads it. A changed value reaches
 * those classes only when they are recompiled. All values are lower case.
 */
package hk.com.solderia.iparent.database.tables;

/**
 * Every member is static, so read members through the class, as in DbCenterTable.CENTER_KEY; an
 * instance would carry no data.
 */
public class DbCenterTable {

    /**
     * Names the table itself, not a column. It and the keys below share the String type, so
     * passing one where the other is expected still compiles and fails only where the string is
     * used.
     */
    public static final String TABLE_NAME                                                       = "center";

    public static final String ENTITY_KEY                                                       = "entitykey";

    public static final String CENTER_DB                                                        = "centerdb";
    public static final String SMS_ACCOUNT                                                      = "smsaccount";
    /**
     * Same text as DbSubjectTable.COL_CENTER_KEY, so both constants name one key, centerkey.
     * Changing either one alone makes the two diverge.
     */
    public static final String CENTER_KEY                                                       = "centerkey";
    public static final String CENTER_NAME                                                      = "centername";

    /**
     * The short name is split by language into two suffixed keys and has no unsuffixed base key.
     * The address instead keeps a base key and adds a Chinese one, so centeraddress pairs with
     * centeraddress_chinese.
     */
    public static final String CENTER_SHORT_NAME_ENGLISH                                        = "centershortname_english";
    public static final String CENTER_SHORT_NAME_CHINESE                                        = "centershortname_chinese";

    public static final String CENTER_CONTACT                                                   = "centercontact";

    public static final String CENTER_FAX                                                       = "centerfax";
    public static final String CENTER_EMAIL                                                     = "centeremail";

    public static final String CENTER_ADDRESS_CHINESE                                           = "centeraddress_chinese";
    public static final String CENTER_ADDRESS                                                   = "centeraddress";

    public static final String MAPLAT                                                           = "maplat";
    public static final String MAPLONG                                                          = "maplong";
    public static final String MAP_IMAGE                                                        = "mapimage";

    public static final String CENTER_HOUR_LINE_1_LEFT_CHINESE                                  = "centerhour_line1left_chinese";
    public static final String CENTER_HOUR_LINE_1_LEFT                                          = "centerhour_line1left";
    public static final String CENTER_HOUR_LINE_1_RIGHT_CHINESE                                 = "centerhour_line1right_chinese";
    public static final String CENTER_HOUR_LINE_1_RIGHT                                         = "centerhour_line1right";

    public static final String CENTER_HOUR_LINE_2_LEFT_CHINESE                                  = "centerhour_line2left_chinese";
    public static final String CENTER_HOUR_LINE_2_LEFT                                          = "centerhour_line2left";
    public static final String CENTER_HOUR_LINE_2_RIGHT_CHINESE                                 = "centerhour_line2right_chinese";
    public static final String CENTER_HOUR_LINE_2_RIGHT                                         = "centerhour_line2right";

    public static final String CENTER_HOUR_LINE_3_LEFT_CHINESE                                  = "centerhour_line3left_chinese";
    public static final String CENTER_HOUR_LINE_3_LEFT                                          = "centerhour_line3left";
    public static final String CENTER_HOUR_LINE_3_RIGHT_CHINESE                                 = "centerhour_line3right_chinese";
    public static final String CENTER_HOUR_LINE_3_RIGHT                                         = "centerhour_line3right";

    public static final String CENTER_HOUR_LINE_4_LEFT_CHINESE                                  = "centerhour_line4left_chinese";
    public static final String CENTER_HOUR_LINE_4_LEFT                                          = "centerhour_line4left";
    public static final String CENTER_HOUR_LINE_4_RIGHT_CHINESE                                 = "centerhour_line4right_chinese";
    public static final String CENTER_HOUR_LINE_4_RIGHT                                         = "centerhour_line4right";

    public static final String CENTER_HOUR_LINE_5_LEFT_CHINESE                                  = "centerhour_line5left_chinese";
    public static final String CENTER_HOUR_LINE_5_LEFT                                          = "centerhour_line5left";
    public static final String CENTER_HOUR_LINE_5_RIGHT_CHINESE                                 = "centerhour_line5right_chinese";
    public static final String CENTER_HOUR_LINE_5_RIGHT                                         = "centerhour_line5right";

    public static final String CENTER_OTHERS                                                    = "centerothers";
    public static final String CENTER_WEBSITE                                                   = "centerwebsite";
    public static final String SECONDARY_INSTRUCTOR                                             = "secondaryinstructor";
    public static final String ENROLLMENT_FEE                                                   = "enrollmentfee";
    /**
     * The stored key reads classtimeinterval and does not follow the spelling of the constant
     * name. To find callers, search for TIME_INTERNAL rather than the key text.
     */
    public static final String TIME_INTERNAL                                                    = "classtimeinterval";
    public static final String CLASS_START_TIME                                                 = "classstarttime";
    public static final String CLASS_END_TIME                                                   = "classendtime";
    /**
     * Three separate late-fee keys. This class sets no link between them, so each is read or
     * written on its own.
     */
    public static final String LATE_FEE                                                         = "latefee";
    public static final String LATE_FEE_ENABLE                                                  = "latefee_enable";
    public static final String LATE_FEE_GRACE_PERIOD                                            = "latefeegraceperiod";
    public static final String SCAN_TYPE                                                        = "scantype";
    public static final String ECOUPON                                                          = "ecoupon";
    public static final String ALIPAY_HK_TRANSACTION_LIMIT                                      = "alipayhktransactionlimit";
    public static final String FPS_TRANSACTION_LIMIT                                            = "fpstransactionlimit";

    /**
     * In the feature switches from here to MIN_DAY_TO_APPLY_LEAVE, the constant name's prefix is
     * no guide to the stored key. For example, ENABLE_PARENT_PAY_METHODS_ANDROID stores
     * parentpaymethods_android, which has no enable prefix.
     */
    public static final String ENABLE_VOICE_MESSAGE                                             = "enablevoicemessage";
    public static final String ENABLE_VIDEO_MESSAGE                                             = "enablevideomessage";
    public static final String ENABLE_ISTAFF_TAKING_ATTENDANCE                                  = "enableistafftakingattendance";
    public static final String ENABLE_SCAN_TO_TAKE_ATTENDANCE                                   = "enablescantotakeattendance";
    public static final String ENABLE_ATTENDANCE_EXTEND                                         = "enableattendanceextend";
    public static final String ENABLE_MEMBERSHIP_POINT                                          = "enablemembershippoint";
    public static final String ENABLE_AUTO_RENEW                                                = "enableautorenew";
    public static final String ENABLE_PARENT_SEND_MESSAGE                                       = "enableparentsendmessage";
    public static final String ENABLE_PARENT_SEND_VOICE_MESSAGE                                 = "enableparentsendvoicemessage";
    public static final String ENABLE_PARENT_SEND_VIDEO_MESSAGE                                 = "enableparentsendvideomessage";
    public static final String ENABLE_PARENT_PAY_METHODS_ANDROID                                = "parentpaymethods_android";
    public static final String ENABLE_PARENT_IN_APP_PAY_ANDROID                                 = "enableparentinapppay_android";
    /**
     * Two separate day counts. This class sets no bounds or relation between them, so any check
     * happens where the values are read.
     */
    public static final String NO_OF_DAY_AFTER_ORIGINAL_CLASS_FOR_MAKEUP                        = "noofdayafteroriginalclassformakeup";
    public static final String MAX_DAY_FOR_MAKEUP                                               = "maxdayformakeup";
    public static final String IPARENT_CAN_USER_UPDATE_PERSONAL_INFORMATION                     = "iparentcanuserupdatepersonalinformation";
    public static final String IPARENT_SHOW_MESSAGES                                            = "iparentshowmessages";
    public static final String IPARENT_SHOW_CLASSROOM                                           = "iparentshowclassroom";
    public static final String IPARENT_SHOW_PHOTO_CORNER                                        = "iparentshowphotocorner";
    public static final String IPARENT_SHOW_CLASSS_CHEDULE                                      = "iparentshowclassschedule";
    public static final String IPARENT_SHOW_SALES_RECORDS                                       = "iparentshowsalesrecords";
    public static final String IPARENT_SHOW_ENROLLMENT_RECORDS                                  = "iparentshowenrollmentrecords";
    public static final String IPARENT_SHOW_ENROLLMENT_TUITION_FEE                              = "iparentshowenrollmenttuitionfee";
    public static final String IPARENT_SHOW_CLASS_END_TIME                                      = "iparentshowclassendtime";
    public static final String IPARENT_SHOW_USER_DEFINED_SCHEDULE_NAME                          = "iparentshowuserdefinedschedulename";
    public static final String IPARENT_LEAVE_MODE                                               = "iparentleavemode";
    public static final String NO_OF_PAST_DAY_INCLUDED_IN_IPARENT_CLASS_SCHEDULE                = "noofpastdayincludediniparentclassschedule";
    public static final String MIN_DAY_TO_APPLY_LEAVE                                           = "mindaytoapplyleave";

    public static final String SHOP_FRONT_IMAGE                                                 = "shopfrontimage";
    public static final String DEFAULT_ATTENDANCE_STATUS                                        = "defaultattendancestatus";

    /**
     * Two portrait launch-image keys that differ only by a numeric suffix, plus one landscape key.
     * The suffix digits are part of the key text.
     */
    public static final String LAUNCH_IMAGE_PORTRAIT_4                                          = "launchimage_portrait_4";
    public static final String LAUNCH_IMAGE_PORTRAIT_5                                          = "launchimage_portrait_5";
    public static final String LAUNCH_IMAGE_LANDSCAPE                                           = "launchimage_landscape";

    public static final String VALID                                                            = "valid";

    public static final String CHEQUE_PAYABLE                                                   = "chequepayable";
}
