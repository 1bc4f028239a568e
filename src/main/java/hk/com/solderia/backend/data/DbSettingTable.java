/*
 * Groups string constants for a key-value store: a table name, the two field names, and the
 * parameter names that serve as keys in the parameter-name field. Having one place for these
 * strings keeps writers and readers of a setting on the same key.
 */
package hk.com.solderia.backend.data;

public class DbSettingTable {
    /**
     * Table name string; the two SETTING_FIELD constants below are its key field and value field.
     */
    public static final String SETTING_TABLE_NAME = "settings";
    public static final String SETTING_FIELD_PARAMETER_NAME = "parametername";
    public static final String SETTING_FIELD_PARAMETER_VALUE = "parametervalue";
    /**
     * Each SETTING_PARAMETER constant is a key stored in the parametername field, with its setting
     * in the parametervalue field.
     */
    public static final String SETTING_PARAMETER_USERNAME = "username";
    public static final String SETTING_PARAMETER_COUNTRY_CODE = "country_code";
    public static final String SETTING_PARAMETER_ISO_CODE = "iso_code";
    public static final String SETTING_PARAMETER_LANGUAGE = "language";
    public static final String SETTING_PARAMETER_PASSWORD = "password";
    public static final String SETTING_PARAMETER_START_UP_SERVER = "startupserver";
    public static final String SETTING_PARAMETER_CALLING_PREFIX = "callingprefix";
    public static final String SETTING_PARAMETER_LAST_LOGIN = "lastlogin";
    public static final String SETTING_PARAMETER_LAST_LOGOUT = "lastlogout";
    public static final String SETTING_PARAMETER_CENTER_KEY = "centerkey";
    public static final String SETTING_PARAMETER_REGISTER_ID = "registerid";
    public static final String SETTING_PARAMETER_LATEST_APP_VERSION = "latestappversion";
    public static final String SETTING_PARAMETER_LATEST_APP_URL = "latestappurl";
    public static final String SETTING_PARAMETER_LAST_COUNTRY_UPDATE_DATE = "lastcountryupdatedate";
    public static final String SETTING_PARAMETER_LAST_LANGUAGE_UPDATE_DATE = "lastlanguageupdatedate";
    public static final String SETTING_PARAMETER_LAST_DISCLAIMER_UPDATE_DATE = "lastdisclaimerupdatedate";
    /**
     * These keys are plain strings like the rest; the class fixes no type for the stored values.
     */
    public static final String SETTING_PARAMETER_AUTO_SCAN_INTERVAL = "autoscaninterval";
    public static final String SETTING_PARAMETER_AUTO_SCAN_NEXT_STUDENT = "autoscannextstudent";
    public static final String SETTING_PARAMETER_MAX_PDF_SIZE = "maxpdfsize";
    public static final String SETTING_PARAMETER_SCAN_CAMERA = "scancamera";
    public static final String SETTING_PARAMETER_USER_DEVICE_KEY = "userdevicekey";
    public static final String SETTING_PARAMETER_SHOW_SYSTEM_MESSAGE = "showsystemmessage";
    /**
     * The stored key is "showlevel", shorter than the constant name, so lookups must use the
     * constant, not a string built from its name.
     */
    public static final String SETTING_PARAMETER_SHOW_LEVEL_CLASS_SCHEDULE = "showlevel";
}
