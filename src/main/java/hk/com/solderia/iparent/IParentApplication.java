/*
 * Process-wide application object that builds the dependency graph in onCreate and then acts
 * mostly as a facade over the injected services for locale, titles, calendars, centers, students
 * and subjects. It also keeps a key/value parameter store backed by DbHelper, used here for login
 * times and the cached registration id. A density-based helper sizes list views from a fixed row
 * height. Static fields keep one copy per process of the flags and product and student lists.
 * Every injected field is null until inject runs in onCreate, so no other method may be used
 * before that.
 */
package hk.com.solderia.iparent;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.annimon.stream.Optional;
import com.qualevia.tapngosdk.TapNGoSdkSettings;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.authentication.services.AccountService;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.ProductRecord;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.iparent.iParentSubjectRecord;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.glide.GlideService;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CalendarService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.system.services.CenterSettingService;
import hk.com.solderia.backend.system.services.ProductService;
import hk.com.solderia.backend.system.services.StudentService;
import hk.com.solderia.backend.system.services.SubjectService;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.iparent.helper.DbHelper;
import hk.com.solderia.iparent.service.iParentUpdateLocalDataServices;

import java.sql.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

public class IParentApplication extends CustomBackendApplication <CenterRecord, ParentStudentRecord> {
    /**
     * Screen density set in onCreate; it stays 0 until then, so list heights computed earlier
     * cover only the dividers.
     */
    private static float scale;

    /**
     * Key names and static flags; being static, they hold one value per process whichever instance
     * is in use.
     */
    public static final String APP_SETTING = "APP_SETTING";
    public static final String IS_PRIMARY = "isPrimary";
    public static final String DEV_SERVER = "devServer";
    public static boolean isPrimary;
    public static String devServer;
    public static boolean isPossibleTrySecondary;

    public static boolean isFilter;
    public static List<ProductRecord> salesFullProductList;
    public static List<ProductRecord> salesFilterProductList;
    public static List<ParentStudentRecord> salesFullStudentList;
    public static List<ParentStudentRecord> salesFilterStudentList;

    public static boolean isShowingPhotoCorner;

    @Inject
    AccountService <CenterRecord, ParentStudentRecord> accountService;

    @Inject
    CalendarService <CenterRecord> calendarService;

    @Inject
    CenterService <CenterRecord> centerService;

    @Inject
    CenterSettingService <CenterRecord> centerSettingService;

    @Inject
    DbHelper dbHelper;

    @Inject
    GlideService <IParentApplication> glideService;

    @Inject
    LanguageService languageService;

    @Inject
    ProductService <CenterRecord> productService;

    @Inject
    StudentService <ParentStudentRecord, CenterRecord> studentService;

    @Inject
    SubjectService <iParentSubjectRecord, CenterRecord> subjectService;

    @Inject
    SystemInfoService systemInfoService;

    @Inject
    iParentUpdateLocalDataServices updateLocalDataServices;

    private String regId;

    /**
     * Ignores the real row views and counts each row as 45 dp. Example: density 2.0, 3 rows and a
     * 1 px divider give 3 × 90 + 2 = 272 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        final ListAdapter listAdapter = listView.getAdapter();

        // A list with no adapter is left at its current height.
        if (listAdapter == null) return;

        int totalHeight = 0;
        int rows = 0;

        for (int i = 0; i < listAdapter.getCount(); i++) {
            rows = (int) (scale * 45 + 0.5f);

            totalHeight += rows;
        }

        final ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));

        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public Optional<iParentSubjectRecord> getSubject(String subjectCode) {return subjectService.getSubjectForSubjectCode(subjectCode);}

    @Override
    public void onCreate() {
        // The order matters: injection must finish before the locale, image and payment steps,
        // because they all use injected services.
        super.onCreate();

        DaggerIParentApplicationComponent.builder().application(this).build().inject(this);

        setLocale(this, languageService.getLocaleFormSetting());

        // Stored statically so the static list helper can convert dp to pixels without a context.
        scale = getResources().getDisplayMetrics().density;

        // subscribe starts the image service setup without waiting for it or handling its result
        // here.
        glideService.init().subscribe();

        setPaymentGateway();
    }

    /**
     * Only logs the payment SDK version and sandbox flag; it configures nothing.
     */
    private void setPaymentGateway() {
        final String sdkVersion = TapNGoSdkSettings.getSdkVersion();
        final boolean isSandBox = TapNGoSdkSettings.isSandboxModeEnabled();

        LOGGER.debug("TapNGo Version: {}, isSandBox: {}", sdkVersion, isSandBox);
    }

    @Override
    protected void attachBaseContext(Context base) { super.attachBaseContext(LanguageUtils.setLocale(base, LanguageUtils.getCurrentLocale(base))); }

    @Override
    public Locale getLocale() {return languageService.getLocale();}

    @Override
    public Context setLocale(Context context, Locale locale) {return languageService.setLocale(locale);}

    @Override
    public long getApplicationVersionCode() { return systemInfoService.getApplicationVersionCode(); }

    @Override
    public String getTitle(int id, String name) { return languageService.getTitle(id, name); }

    @Override
    public String getTitle(int id, String name, String... args) { return languageService.getTitle(id, name, args); }

    @Override
    public String getTitle(int id, String name, String title) { return languageService.getTitle(id, title); }

    @Override
    public String getTitle(int id, String name, String title, String... args) { return languageService.getTitle(id, title, args); }

    public String getTitle(int id, String name, String title, Locale locale) {
        return languageService.getTitle(id, title);
    }

    /**
     * Null or empty keys and values are refused with false. Otherwise an existing non-empty stored
     * value leads to an update and anything else to an insert, and the helper's result is
     * returned.
     */
    public boolean InsertOrUpdateParameter(String key, String value){
        if ((key == null || key.isEmpty()) || (value == null || value.isEmpty()))
            return false;

        final String targetValue = dbHelper.QueryParameter(key);

        if (targetValue == null || targetValue.isEmpty())
            return dbHelper.InsertParameter(key, value);
        else
            return dbHelper.UpdateParameter(key, value);
    }

    public String QueryParameter(String key){
        return dbHelper.QueryParameter(key);
    }

    public void updateLastLogin(){
        final Date date = new Date(System.currentTimeMillis());
        // Stored as text in the server date-time format under the fixed key.
        InsertOrUpdateParameter("lastlogin", DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(date));
    }

    public void updateLastLogout(){
        final Date date = new Date(System.currentTimeMillis());
        InsertOrUpdateParameter("lastlogout", DateTimeFormatter.SERVER_DATE_TIME_FORMAT.format(date));
    }

    @Override
    public String getRegId() {
        // Lazily loaded and cached; if the store also has no value, the cache stays null and the
        // store is queried again on the next call.
        if (regId == null) regId = dbHelper.QueryParameter("registerid");

        return regId;
    }

    @Override
    public void setRegId(String regId) {
        LOGGER.debug("GCM Registration Token updated");

        // The cache is updated even if the store write below fails, so this process still sees the
        // new id.
        this.regId = regId;

        // A null or empty id is refused by InsertOrUpdateParameter, so it is logged as a store
        // failure.
        final boolean success = InsertOrUpdateParameter("registerid", regId);

        if (!success) {
            LOGGER.info("GCM Store Failure");
        }
    }

    @Override
    public String getApplicationId() { return BuildConfig.APPLICATION_ID; }

    public DbHelper getDbHelper(){return dbHelper;}

    @Override
    public String getBuildType() {
        return "release";
    }

    /**
     * True only when exactly one student is listed; both zero and several give false.
     */
    public boolean isSingleChild(){return studentService.list().size() == 1;}

    @Override
    public List <CalendarRecord> getCalendars(long studentId) {
        return calendarService.getCalendars(studentId);
    }

    @Override
    public CalendarRecord getCalendar(long date, int centerId) {
        return calendarService.getCalendar(date, centerId);
    }

    @Override
    public Map <Long, List <CalendarRecord>> getCalendarMap() {
        return calendarService.getCalendarMap();
    }

    @Override
    public boolean isEmptyCalendar() {
        return calendarService.isEmptyCalendar();
    }

    @Override
    public List <CenterSetting> getCenterSettings() { return centerSettingService.getCenterSettings(); }

    @Override
    public List <CenterRecord> getSelectCenterRecords() {
        return centerService.getSelectCenterRecords();
    }

    @Override
    public List<CenterRecord> getCenterRecords() {
        return centerService.getCenterRecords();
    }


    @Override
    public CenterRecord getCenter(int centerId) {
        return centerService.getCenter(centerId);
    }

    @Override
    public boolean isSelectCenterRecord() {
        return centerService.isSelectCenterRecord();
    }

    @Override
    public boolean isSelectSingleCenter() {
        return centerService.isSelectSingleCenter();
    }

    @Override
    public boolean isSingleCenter() {
        return centerService.isSingleCenter();
    }

    @Override
    public boolean isNoCenterRecord() {
        return centerService.isNoCenterRecord();
    }

    @Override
    public CenterRecord getSelectCenterRecord() {
        return centerService.getSelectCenterRecord();
    }

    @Override
    public String getUsername() {
        return accountService.getUsername();
    }

    @Override
    public void setSelectCenterRecords(List <CenterRecord> list) {
        centerService.setSelectCenterRecords(list);
    }

    @Override
    public int getSizeOfStudent() {
        return studentService.list().size();
    }

    @Override
    public List <ParentStudentRecord> listStudent() { return studentService.list(); }

    @Override
    public Optional <ParentStudentRecord> getStudent(String studentKey) {
        // TextUtils.equals matches null keys too, so a null studentKey finds a record whose key is
        // null.
        return studentService.get(record -> TextUtils.equals(studentKey, record.getStudentkey()));
    }
}
