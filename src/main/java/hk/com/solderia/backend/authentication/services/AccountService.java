/*
 * Manages the signed-in account: it picks which backend server to use, logs in with failover to a
 * second server, and stores what the login response returns. It also handles password reset,
 * password change and logout. The server choice lives in a private preference store as three keys
 * (isPrimary, devServer, devServerURL), which loadServerConfig turns into a
 * communicationService.changeServer call. A successful login writes back whichever server
 * answered. Login results pass through a fixed chain of side effects into the setting repository,
 * CenterService, LanguageService and UserInfoService, and the account status is pushed to the
 * shared subject. Usernames and passwords themselves are kept by UserInfoService.
 */
package hk.com.solderia.backend.authentication.services;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.preference.PreferenceManager;

import com.annimon.stream.Stream;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.R;
import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.authentication.communication.AuthenticationService;
import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecord;
import hk.com.solderia.backend.authentication.communication.data.login.CountryCodeRecordResponse;
import hk.com.solderia.backend.authentication.communication.data.login.LanguagePackRecordResponse;
import hk.com.solderia.backend.authentication.communication.data.login.LoginRequest;
import hk.com.solderia.backend.authentication.communication.data.login.LoginResponse;
import hk.com.solderia.backend.authentication.communication.data.request.ChangePasswordRequest;
import hk.com.solderia.backend.authentication.communication.data.resetpassword.AbstractResetPasswordRequest;
import hk.com.solderia.backend.authentication.communication.data.resetpassword.ResetPasswordResponse;
import hk.com.solderia.backend.authentication.communication.data.resetpassword.iParentResetPasswordRequest;
import hk.com.solderia.backend.authentication.communication.data.resetpassword.iStaffResetPasswordRequest;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.date.DateTimeFormatter;
import hk.com.solderia.backend.firebase.communication.FirebaseRegistrationCommunicationService;
import hk.com.solderia.backend.firebase.communication.data.request.DeleteDeviceAndtokenRequest;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;
import hk.com.solderia.backend.util.ActivityUtils;
import hk.com.solderia.backend.util.DialogUtils;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.subjects.Subject;

import java.lang.reflect.Array;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.HttpUrl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * C is the concrete center record type used by CenterService. centerRecordClass carries that type
 * at runtime so the login step can build a real C[] array.
 */
public class AccountService<C extends AbstractCenterRecord, P extends ParentStudentRecord> {

    private static final Logger LOGGER = LoggerFactory.getLogger(AccountService.class);

    /**
     * Name of the private preference file that holds only the three server-selection keys below.
     */
    private static final String APP_SETTING = "APP_SETTING";

    /**
     * In the current layout devServer is read as a boolean. Older installs kept the dev URL as a
     * string under the same key, which deleteOldSetting converts.
     */
    private static final String DEV_SERVER = "devServer";
    private static final String DEV_SERVER_URL = "devServerURL";
    private static final String IS_PRIMARY = "isPrimary";

    /**
     * Stored in the default preferences, not in APP_SETTING. It is set to true after the first
     * passed login and is not cleared anywhere in this class, including logout.
     */
    private static final String PREFERENCE_LOGGED_IN_AT_LEAST_ONCE = "loggedInAtLeastOnce";

    private final UserInfoService userInfoService;

    private final SettingRepository settingRepository;
    private final SystemInfoService systemInfoService;
    private final LanguageService languageService;
    private final BackendServerHttpCommunicationService communicationService;
    private final CenterService centerService;
    /**
     * Shared stream of account events, fed by login and logout.
     */
    private final Subject<Status> accountStatusSubject;

    /**
     * Holds only the server selection, separate from loggedInAtSettingPreferences.
     */
    private final SharedPreferences appSettingPreferences;
    private final SharedPreferences loggedInAtSettingPreferences;

    private final Class<C> centerRecordClass;

    /**
     * Formats the lastlogin and lastlogout values before they are saved to the setting repository.
     */
    private final DateFormat dateTimeFormat;

    /**
     * lastLogin and lastLogout live only in memory; their formatted copies are what gets
     * persisted.
     */
    private Date lastLogin;
    private Date lastLogout;
    /**
     * Starts from the stored "maxpdfsize" setting, or 0 when none is stored, and is overwritten by
     * each passed login.
     */
    private int maxPdfSize;
    private String lastLanguageUpdateDate;
    /**
     * Set only through setUserDeviceKey. logout() sends this in-memory value, not the copy saved
     * in the repository.
     */
    private String userDeviceKey;

    /**
     * True after a passed login whose center list leaves something to choose, as reported by
     * CenterService.isCenterSelectable.
     */
    private boolean needSelectCenter = false;

    /**
     * Only LOGIN and LOGOUT are emitted by this class.
     */
    public enum Status {
        LOGIN, LOGOUT, NO_FCM
    }

    /**
     * The order of the three calls at the end matters. The migration may write devServerURL, which
     * loadServerConfig then reads to choose the server. loadUserConfig restores cached values from
     * the setting repository.
     */
    @Inject
    public AccountService(final UserInfoService userInfoService,
                          final SettingRepository settingRepository,
                          final SystemInfoService systemInfoService,
                          final LanguageService languageService,
                          final BackendServerHttpCommunicationService communicationService,
                          final CenterService<C> centerService,
                          final Subject<Status> accountStatusSubject,
                          final CustomBackendApplication<C, P> application,
                          final Class<C> centerRecordClass) {
        this.userInfoService = userInfoService;
        this.settingRepository = settingRepository;
        this.systemInfoService = systemInfoService;
        this.languageService = languageService;
        this.communicationService = communicationService;
        this.centerService = centerService;
        this.accountStatusSubject = accountStatusSubject;

        // A private store for the server keys, apart from the default preferences used for the
        // logged-in flag.
        appSettingPreferences = application.getSharedPreferences(APP_SETTING, Context.MODE_PRIVATE);
        loggedInAtSettingPreferences = PreferenceManager.getDefaultSharedPreferences(application);

        this.centerRecordClass = centerRecordClass;

        dateTimeFormat = DateTimeFormatter.SERVER_DATE_TIME_FORMAT;

        deleteOldSetting();
        loadServerConfig();
        loadUserConfig();
    }

    private void loadUserConfig() {
        lastLanguageUpdateDate = settingRepository.queryParameter("lastlanguageupdatedate");

        final String maxPdfSizeValue = settingRepository.queryParameter("maxpdfsize");
        // A missing or empty value becomes 0. A non-numeric value makes Integer.parseInt throw
        // NumberFormatException out of the constructor.
        maxPdfSize = Integer.parseInt(TextUtils.isEmpty(maxPdfSizeValue) ? "0" : maxPdfSizeValue);

        // Center selection is never pending right after construction; only a passed login can set
        // it.
        setNeedSelectCenter(false);
    }

    public String getUsername() {
        return userInfoService.getUsername();
    }

    public void setUsername(final String username) {
        userInfoService.setUsername(username);
    }

    public String getUsernameWithoutCountryCode() {
        return userInfoService.getUsernameWithoutCountryCode();
    }

    public String getPassword() {
        return userInfoService.getPassword();
    }

    public void setPassword(final String password) {
        userInfoService.setPassword(password);
    }

    public int getMaxPdfSize() {
        return maxPdfSize;
    }

    /**
     * Persisted under "userdevicekey" as well as held in the field that logout() reads.
     */
    public void setUserDeviceKey(final String userDeviceKey) {
        LOGGER.debug("UserDeviceKey: {}", userDeviceKey);
        this.userDeviceKey = userDeviceKey;

        settingRepository.insertOrUpdateParameter("userdevicekey", userDeviceKey);
    }

    public boolean isNeedSelectCenter() {
        return needSelectCenter;
    }

    public void setNeedSelectCenter(final boolean needSelectCenter) {
        this.needSelectCenter = needSelectCenter;
    }

    /**
     * Supplies the login request's lastupdatetime. After a language change it sends an empty
     * string. Otherwise the country update date wins over the language date: with country "" and
     * language "X" it returns "X", and when both are empty it returns "".
     */
    private String getLastLoginUpdateDate() {
        if (languageService.isChangeLanguage()) {
            return "";
        }

        if (!TextUtils.isEmpty(userInfoService.getLastCountryUpdateDate())) {
            return userInfoService.getLastCountryUpdateDate();
        }

        if (!TextUtils.isEmpty(lastLanguageUpdateDate)) {
            return lastLanguageUpdateDate;
        }

        return "";
    }

    public CountryCodeRecord getSelectedCountryCodeRecord() {
        return userInfoService.getSelectedCountryCodeRecord();
    }

    public void setSelectedCountryCodeRecord(final CountryCodeRecord countryCodeRecord) {
        userInfoService.setSelectedCountryCodeRecord(countryCodeRecord);
    }

    /**
     * Marks the dev server as the choice and stores its URL, then reloads the config so the switch
     * applies at once. An unparsable string ends up on the built-in DEV_SERVER through the null
     * fallback in loadServerConfig.
     */
    public void setDevServer(final String s) {
        final SharedPreferences.Editor editor = appSettingPreferences.edit();

        editor.putBoolean(IS_PRIMARY, false);
        editor.putBoolean(DEV_SERVER, true);
        editor.putString(DEV_SERVER_URL, s);

        editor.apply();

        loadServerConfig();
    }

    // Migrates the old setting that kept the dev server URL under the "devServer" key
    private void deleteOldSetting() {
        final SharedPreferences.Editor editor = appSettingPreferences.edit();

        // This runs only while the old string is present and the new URL key is absent, so the
        // migration happens once.
        if (appSettingPreferences.contains(DEV_SERVER) && !appSettingPreferences.contains(DEV_SERVER_URL)) {
            String oldDevServer = appSettingPreferences.getString(DEV_SERVER, "");

            // The key is removed before setDevServer writes a boolean under the same name.
            editor.remove(DEV_SERVER).apply();

            if (!TextUtils.isEmpty(oldDevServer)) {
                HttpUrl url = HttpUrl.parse(oldDevServer);

                // Switching first means getActiveServer returns the string set by changeServer.
                // setDevServer then saves it as devServerURL.
                communicationService.changeServer(url);
                setDevServer(BackendServerHttpCommunicationService.getActiveServer());
            }
        }
    }

    /**
     * Decision table: isPrimary defaults to true, so a fresh install uses the primary server. With
     * isPrimary false, devServer true or absent gives the dev URL, and devServer false gives the
     * secondary server.
     */
    private void loadServerConfig() {
        if (appSettingPreferences.getBoolean(IS_PRIMARY, true)) {
            communicationService.changeServer(BackendServerHttpCommunicationService.PRIMARY_SERVER);
        } else {
            if (appSettingPreferences.getBoolean(DEV_SERVER, true)) {
                final String devServerUrlSetting = appSettingPreferences.getString(DEV_SERVER_URL, "");

                HttpUrl url;
                // An empty URL setting falls back to the built-in dev server.
                if (TextUtils.isEmpty(devServerUrlSetting)) {
                    url = BackendServerHttpCommunicationService.DEV_SERVER;
                } else {
                    url = HttpUrl.parse(devServerUrlSetting);
                }

                // HttpUrl.parse returns null for malformed input, which also falls back to the
                // built-in dev server.
                if (url == null) {
                    url = BackendServerHttpCommunicationService.DEV_SERVER;
                }

                communicationService.changeServer(url);
            } else {
                communicationService.changeServer(BackendServerHttpCommunicationService.SECONDARY_SERVER);
            }
        }
    }

    /**
     * Builds the login request and sends it, failing over from the primary server. After any
     * success it records in preferences which server answered, so the next loadServerConfig starts
     * from that server.
     */
    private Single<LoginResponse> loginAndCheckDB(final String username, final String password) {
        final LoginRequest request = new LoginRequest();

        request.setAppid(systemInfoService.getAppId());
        request.setAppName(systemInfoService.getPlatform());
        request.setAppVersion(String.valueOf(systemInfoService.getBuildVersion()));
        request.setBuildType(systemInfoService.getBuildType());
        request.setLanguage(LanguageUtils.getLanguageName(languageService.getLocale()));

        request.setUsername(username);
        request.setPassword(password);
        // This depends on the language flag and cached dates, so it must be read before login()
        // resets the flag.
        request.setLastupdatetime(getLastLoginUpdateDate());

        return communicationService
                .createService(AuthenticationService.class)
                .login(request)
                .onErrorResumeNext(e -> {
                    LOGGER.error(e.getMessage(), e);
                    // Retry once on the secondary server when the primary one fails
                    if (TextUtils.equals(BackendServerHttpCommunicationService.getActiveServer(),
                            BackendServerHttpCommunicationService.PRIMARY_SERVER.toString())) {
                        communicationService.changeServer(BackendServerHttpCommunicationService.SECONDARY_SERVER);
                        // The retry runs once on the secondary server. If it fails, its error
                        // reaches the subscriber unchanged.
                        return communicationService
                                .createService(AuthenticationService.class)
                                .login(request);
                    } else {
                        // Any failure while not on the primary server, including a dev server,
                        // surfaces as NetworkErrorException. The original cause is only logged.
                        return Single.error(new NetworkErrorException());
                    }
                })
                .doOnSuccess(loginResponse -> {
                    // Example: the primary fails and the secondary succeeds. That stores
                    // isPrimary=false and devServer=false, so the next loadServerConfig picks the
                    // secondary server.
                    final String activeServer = BackendServerHttpCommunicationService.getActiveServer();
                    if (!TextUtils.equals(activeServer, BackendServerHttpCommunicationService.PRIMARY_SERVER.toString()) &&
                            !TextUtils.equals(activeServer, BackendServerHttpCommunicationService.SECONDARY_SERVER.toString())) {
                        // A server that is neither primary nor secondary is kept as a dev URL.
                        setDevServer(activeServer);
                    } else {
                        final SharedPreferences.Editor editor = appSettingPreferences.edit();

                        editor.putBoolean(IS_PRIMARY, TextUtils.equals(activeServer, BackendServerHttpCommunicationService.PRIMARY_SERVER.toString()));
                        editor.putBoolean(DEV_SERVER, false);
                        editor.putString(DEV_SERVER_URL, "");

                        editor.apply();
                    }
                })
                .flatMap(Single::just);
    }

    /**
     * Runs a login and then applies the response through side effects in a fixed order. The order
     * is: credentials, server, app settings, centers, last-login record, LOGIN event,
     * translations, country codes, country selection, change-language flag, color scheme. Every
     * step after the scheduler transform runs wherever RxUtils.applySingleSchedulers delivers
     * results.
     */
    public Single<LoginResponse> login(final String username, final String password) {
        setUsername(username);
        // The request uses whatever getUsername returns after the set, not necessarily the raw
        // argument.
        return loginAndCheckDB(getUsername(), password)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update User Info");

                    // Credentials are stored after any server answer, whether or not the login
                    // passed.
                    setUsername(username);
                    setPassword(password);
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update Server Info");

                    // Trace: the step continues only when (the login passed and the primary is
                    // active) or the secondary is active. A failed login on the secondary still
                    // proceeds, while any dev server returns early.
                    if (!(loginResponse.isPassed() &&
                            communicationService.isActiveServer(BackendServerHttpCommunicationService.Server.Primary)) &&
                            !communicationService.isActiveServer(BackendServerHttpCommunicationService.Server.Secondary)) {
                        return;
                    }

                    final List<LoginResponse.GlobalSettingResponse> globalsettings = loginResponse.getGlobalsettings();
                    // Only the first global setting entry is read, and its value is also cached as
                    // "startupserver".
                    final String startupserver = globalsettings.get(0).getStartupserver();

                    settingRepository.insertOrUpdateParameter("startupserver", startupserver);

                    switch (startupserver) {
                        case "primary":
                            communicationService.changeServer(BackendServerHttpCommunicationService.PRIMARY_SERVER);
                            break;
                        case "secondary":
                            communicationService.changeServer(BackendServerHttpCommunicationService.SECONDARY_SERVER);
                            break;
                        // "Both" and any unknown value fall back to the saved preferences.
                        case "Both":
                        default:
                            loadServerConfig();
                    }
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update App Info");

                    if (!loginResponse.isPassed()) {
                        return;
                    }

                    final LoginResponse.GlobalSettingResponse globalSetting = loginResponse.getGlobalsettings().get(0);

                    final int latestappversion = globalSetting.getLatestappversion();
                    final String latestappurl = globalSetting.getLatestappurl();
                    final int maxpdfsize = globalSetting.getMaxpdfsize();

                    // The limit is cached in memory and persisted, so the next construction
                    // restores it through loadUserConfig.
                    maxPdfSize = maxpdfsize;

                    settingRepository.insertOrUpdateParameter("latestappversion", String.valueOf(latestappversion));
                    settingRepository.insertOrUpdateParameter("latestappurl", latestappurl);
                    settingRepository.insertOrUpdateParameter("maxpdfsize", String.valueOf(maxpdfsize));
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update Center Info");

                    if (loginResponse.isPassed()) {
                        // A null center list becomes an empty array. Array.newInstance makes the
                        // runtime type C[] rather than AbstractCenterRecord[].
                        final AbstractCenterRecord[] centerRecords = Stream.ofNullable(loginResponse.getCenterrecord().getCenterrecords())
                                .toArray(value -> (AbstractCenterRecord[]) Array.newInstance(centerRecordClass, value));
                        centerService.setCenterRecords(centerRecords);

                        centerService.loadAllCenter();

                        LOGGER.info("Is selected Center? {}, Is Center Found? {}", centerService.isSelectCenterRecord(), centerService.isNoCenterRecord());

                        // The flag is recomputed on every login, so a failed login clears any
                        // earlier pending selection.
                        setNeedSelectCenter(centerService.isCenterSelectable());
                    } else {
                        setNeedSelectCenter(false);
                    }
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update Last Login Info");

                    if (loginResponse.isPassed()) {
                        lastLogin = new Date();
                        settingRepository.insertOrUpdateParameter("lastlogin", dateTimeFormat.format(lastLogin));

                        loggedInAtSettingPreferences.edit().putBoolean(PREFERENCE_LOGGED_IN_AT_LEAST_ONCE, true).apply();
                    }
                })
                .doOnSuccess(loginResponse -> {
                    if (loginResponse.isPassed()) {
                        // LOGIN is emitted before translations and country codes are stored by the
                        // steps below.
                        accountStatusSubject.onNext(Status.LOGIN);
                    }
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update Title Translation Info");

                    final LanguagePackRecordResponse languagePackRecordResponse = loginResponse.getLanguagePackRecordResponse();
                    if (languagePackRecordResponse != null) {
                        // This date is what getLastLoginUpdateDate sends on the next login.
                        lastLanguageUpdateDate = languagePackRecordResponse.lastupdatetime;

                        final List titleTranslationResponses = languagePackRecordResponse.getLanguagePackRecords();
                        // A null record list yields an empty array.
                        languageService.saveTitleTranslations((TitleTranslation[]) Stream.ofNullable(titleTranslationResponses)
                                .toArray(TitleTranslation[]::new));

                        settingRepository.insertOrUpdateParameter("lastlanguageupdatedate", lastLanguageUpdateDate);
                    }
                    // Runs even when the response carried no language pack, reloading translations
                    // for the default center.
                    languageService.loadTitleTranslation(Collections.singletonList(AbstractCenterRecord.DEFAULT_CENTER));
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update Country Code Records Info");

                    final CountryCodeRecordResponse countryCodeRecordResponse = loginResponse.getCountryCodeRecordResponse();

                    // Saved for failed logins too.
                    userInfoService.saveCountryCodeRecordResponse(countryCodeRecordResponse);
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update Selected Country Code Info");

                    // iParent changes the country only on a passed login. The staff app updates it
                    // after every answer.
                    if (systemInfoService.getAppType() == SystemInfoService.App.iParent) {
                        if (loginResponse.isPassed()) {
                            userInfoService.setIParentCountryAfterLogin();
                        }
                    } else {
                        userInfoService.setIStaffCountryCodeAfterLogin();
                    }
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Disabled Change Language");

                    // Clearing the flag lets the next login send the cached update dates again.
                    languageService.setChangeLanguage(false);
                })
                .doOnSuccess(loginResponse -> {
                    LOGGER.debug("Update App ColorScheme");

                    systemInfoService.setColorScheme(loginResponse.getAppColorScheme());
                })
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .flatMap(Single::just);
    }

    /**
     * Sends a reset request for the app type's account kind. A login with an empty password runs
     * first; only its failover and server bookkeeping matter, and its response is discarded.
     */
    public Single<ResetPasswordResponse> resetPassword(final String username) {
        setUsername(username);

        final boolean isIParent = systemInfoService.getAppType() == SystemInfoService.App.iParent;

        final String language = LanguageUtils.getLanguageName(languageService.getLocale());

        // The request is built from getUsername after the set, in the current locale's language
        // name.
        final AbstractResetPasswordRequest resetPasswordRequest = isIParent ?
                new iParentResetPasswordRequest(getUsername(), language) :
                new iStaffResetPasswordRequest(getUsername(), language);

        return loginAndCheckDB(getUsername(), "")
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .flatMap(loginResponse -> communicationService
                        .createService(AuthenticationService.class)
                        .resetPassword(resetPasswordRequest))
                .map(passwordResponses -> passwordResponses.get(0))
                .compose(RxUtils.applySingleSchedulers());
    }

    /**
     * Sends the new password for the current username.
     */
    public Completable changePassword(final String newPassword) {
        final ChangePasswordRequest request = new ChangePasswordRequest();
        request.setUsername(getUsername());
        request.setNewPassword(newPassword);

        return communicationService
                .createService(AuthenticationService.class)
                .changePassword(request)
                .compose(RxUtils.applySingleSchedulers())
                .doOnSuccess(body -> setPassword(newPassword))
                .doOnError(e -> LOGGER.error(e.getMessage(), e))
                .ignoreElement()
                .compose(ActivityUtils.applyCompletableHideKeyboard());
    }

    /**
     * Shows a confirmation dialog with the username. It emits the logout Completable on OK and
     * completes empty on Cancel or back. The returned Completable is cold: the caller must
     * subscribe to it for logout to happen.
     */
    public Maybe<Completable> logout(final Context context) {
        return Single.<Boolean>create(emitter -> {
                    final String message = context.getString(R.string.msg_logout);
                    // The literal "%username" in the string resource is replaced, not a format
                    // argument.
                    final String newMessage = message.replace("%username", getUsername());

                    DialogUtils.build(context)
                            .setTitle(R.string.title_dialog_logout)
                            .setMessage(newMessage)
                            .setPositiveButton(android.R.string.ok, (di, i) -> emitter.onSuccess(true))
                            .setNegativeButton(android.R.string.cancel, (di, i) -> emitter.onSuccess(false))
                            .setOnCancelListener(di -> emitter.onSuccess(false))
                            .show();
                })
                .flatMapMaybe(value -> {
                    if (value) {
                        return Maybe.just(logout());
                    }
                    return Maybe.empty();
                });
    }

    /**
     * Asks the server to delete this device's registration, then clears local state and emits
     * LOGOUT.
     */
    public Completable logout() {
        final DeleteDeviceAndtokenRequest request = new DeleteDeviceAndtokenRequest(userDeviceKey);

        return communicationService
                .createService(FirebaseRegistrationCommunicationService.class)
                .deleteDeviceAndToken(request)
                .compose(RxUtils.applySingleSchedulers())
                .ignoreElement()
                .onErrorResumeNext(e -> Completable.complete())
                .doOnComplete(() -> {
                    lastLogout = new Date(System.currentTimeMillis());

                    // Only the password is cleared; the username stays for the next login screen.
                    setPassword(null);

                    settingRepository.dropAllSetting();
                    // This must come after dropAllSetting, which would otherwise erase it.
                    settingRepository.insertOrUpdateParameter("lastlogout", dateTimeFormat.format(lastLogout));
                })
                .doOnComplete(() -> accountStatusSubject.onNext(Status.LOGOUT));
    }

    public boolean hasValidUsername() {
        return userInfoService.hasValidUsername();
    }

    public boolean hasValidPassword() {
        return userInfoService.hasValidPassword();
    }

    public String getCallingPrefix() {
        return userInfoService.getCallingPrefix();
    }

    public void setCallingPrefix(final String callingPrefix) {
        userInfoService.setCallingPrefix(callingPrefix);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
