/*
 * Holds device and application facts for the app. It obtains a Firebase installation ID and
 * messaging token and mirrors both into SettingRepository, reads the package version and network
 * country, and keeps a color scheme. Subclasses supply the app-specific values through the
 * abstract getters. The constructor loads the saved token first, so getDeviceToken returns the
 * last stored value before registerFCM runs; registerFCM then overwrites the identifier and the
 * token as each Firebase call succeeds. The color scheme is built lazily with defaults unless
 * setColorScheme has already replaced it.
 */
package hk.com.solderia.backend.system;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.fragment.app.Fragment;

import com.annimon.stream.Stream;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.annotations.SerializedName;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.R;
import hk.com.solderia.backend.communication.checksum.iSchoolResponseException;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.data.CustomColor;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.util.DialogUtils;

import io.reactivex.Completable;
import io.reactivex.Single;

import javax.annotation.Nullable;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SystemInfoService<A extends CustomBackendApplication<?, ?>> {

    private static final Logger LOGGER = LoggerFactory.getLogger(SystemInfoService.class);

    /**
     * Kept protected so subclasses can use the application context and the settings store.
     */
    protected A application;
    protected SettingRepository settingRepository;
    /**
     * In-memory copies of the values stored under the "userdevicekey" and "registerid" settings;
     * each setter updates the field and the stored setting together.
     */
    private String deviceIdentifier;
    private String deviceToken;
    private ColorScheme colorScheme;

    public SystemInfoService(A application, SettingRepository settingRepository) {
        this.application = application;
        this.settingRepository = settingRepository;

        // Loads the last saved token into memory; going through the setter also writes the same
        // value back under "registerid".
        setDeviceToken(settingRepository.queryParameter("registerid"));
    }

    /**
     * Returns a Completable that finishes once both Firebase values are fetched, or, when Play
     * services is not available, once the user confirms a dialog showing message.
     */
    public Completable registerFCM(Fragment fragmet, String title, String message) {
        final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        final int processResult = googleApiAvailability.isGooglePlayServicesAvailable(application);
        // Any status other than SUCCESS takes the dialog branch below, including statuses the user
        // could resolve by updating Play services.
        if (processResult == ConnectionResult.SUCCESS) {
            LOGGER.debug("Get Instance ID from Firebase");
            // Wraps the Task-based token call in a Single; the Firebase call starts only when this
            // Single is subscribed.
            final Single<String> tokenSingle = Single.<String>create(
                    emitter -> FirebaseMessaging.getInstance().getToken()
                            .addOnCompleteListener(task -> {
                                LOGGER.debug("Get Token Result: {}", task.isSuccessful() ? "Success" : "Failure");
                                if (task.isSuccessful()) {
                                    emitter.onSuccess(task.getResult());
                                } else {
                                    final Exception exception = task.getException();
                                    if (exception != null) {
                                        LOGGER.error(exception.getMessage(), exception);
                                    }
                                    // tryOnError is used because the failure listener below may
                                    // also fire for the same failed task; once the emitter has
                                    // terminated, the second call does nothing instead of raising
                                    // an undeliverable error.
                                    emitter.tryOnError(new iSchoolResponseException("Failuse register FCM service"));
                                }
                            })
                            .addOnFailureListener(emitter::tryOnError)
            ).doOnSuccess(token -> {
                LOGGER.debug("Token: {}", token);
                setDeviceToken(token);
            });
            final Single<String> instanceIdSingle = Single.<String>create(
                    emitter -> FirebaseInstallations.getInstance().getId()
                            .addOnCompleteListener(task -> {
                                LOGGER.debug("Get ID Result: {}", task.isSuccessful() ? "Success" : "Failure");
                                if (task.isSuccessful()) {
                                    final String id = task.getResult();
                                    LOGGER.debug("Instance ID: {}", id);
                                    setDeviceIdentifier(id);
                                    emitter.onSuccess(id);
                                } else {
                                    // The task's exception is wrapped so the error carries the
                                    // original cause.
                                    emitter.tryOnError(new RuntimeException(task.getException()));
                                }
                            })
                            .addOnFailureListener(emitter::tryOnError)
            ).doOnSuccess(id -> {
                LOGGER.debug("Instance ID: {}", id);
                setDeviceIdentifier(id);
            });

            // concat subscribes to the installation ID first and requests the token only after the
            // ID succeeds; an error in either one stops the chain. ignoreElements drops both
            // strings, because the doOnSuccess steps have already stored them. The composer
            // receives the activity, title and message for error handling.
            return Single.concat(instanceIdSingle, tokenSingle)
                    .ignoreElements()
                    .compose(DialogUtils.applyCompleteErrorHandling(fragmet.getActivity(), title, message));

        } else {
            // This Completable never errors; it completes only when the OK button is pressed.
            return Completable.create(
                    emitter -> DialogUtils.build(fragmet.getContext(), R.style.ischool_dialog_theme)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok, (dialogInterface, i) -> emitter.onComplete())
                            .show());
        }
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    /**
     * Every call also persists the value under "userdevicekey", so the stored identifier always
     * follows the latest call.
     */
    public void setDeviceIdentifier(String deviceIdentifier) {
        LOGGER.debug("DeviceIdentifier: {}", deviceIdentifier);

        this.deviceIdentifier = deviceIdentifier;
        settingRepository.insertOrUpdateParameter("userdevicekey", deviceIdentifier);
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * Follows the same pattern as setDeviceIdentifier but for the "registerid" key; it is called
     * from the constructor and from registerFCM.
     */
    public void setDeviceToken(String deviceToken) {
        LOGGER.debug("DeviceToken: {}", deviceToken);

        this.deviceToken = deviceToken;
        settingRepository.insertOrUpdateParameter("registerid", deviceToken);
    }

    public abstract App getAppType();

    public abstract boolean isDevVer();

    /**
     * Returns the installed package's versionName, or an empty string when the package lookup
     * throws NameNotFoundException.
     */
    public String getApplicationVersion() {
        String versionName = "";
        try {
            final PackageInfo packageInfo;
            // From Android 13 (TIRAMISU) the int-flags overload of getPackageInfo is deprecated,
            // so the PackageInfoFlags form is used there; both calls ask for no extra flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            }
            versionName = packageInfo.versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return versionName;
    }

    /**
     * Returns the version code, or 0 when the package lookup fails.
     */
    public long getApplicationVersionCode() {
        long version = 0;
        try {
            final PackageInfo packageInfo;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), PackageManager.PackageInfoFlags.of(0));
            } else {
                packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
            }
            // From Android 9 (P), getLongVersionCode puts versionCodeMajor in the high 32 bits and
            // versionCode in the low bits; older releases only have the int versionCode, which is
            // widened to long here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                version = packageInfo.getLongVersionCode();
            } else {
                version = packageInfo.versionCode;
            }
        } catch (final PackageManager.NameNotFoundException e) {
            LOGGER.error(e.getMessage(), e);
        }

        return version;
    }

    public abstract String getAppId();

    public abstract boolean isPrivateApp();

    /**
     * Upper-cases the country code reported by the current mobile network; for example, "us"
     * becomes "US".
     */
    public String getISOCode() {
        final TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
        return telephonyManager.getNetworkCountryIso().toUpperCase();
    }

    public abstract String getPlatform();

    public abstract String getDeviceName();

    public abstract String getDeviceOS();

    public abstract int getBuildVersion();

    public abstract String getBuildType();

    /**
     * Builds the default scheme on the first call and returns that same instance afterwards, until
     * setColorScheme replaces it; callers that change the returned object change the shared
     * scheme.
     */
    public ColorScheme getColorScheme() {
        if (colorScheme == null) {
            colorScheme = new ColorScheme();
            colorScheme.setMainColor(new CustomColor(255, 149, 0, 0.9f));
            colorScheme.setButtonEisabled(new CustomColor(255, 149, 0, 0.9f));
            colorScheme.setButtonDisabled(new CustomColor(147, 147, 147, 1f));
            colorScheme.setNotificationBackground(new CustomColor(255, 144, 28, 0.8f));
            colorScheme.setMyAccountBackground(new CustomColor(255, 168, 19, 0.5f));
            colorScheme.setPointBackground(new CustomColor(247, 223, 153, 1f));
            colorScheme.setMessageBubbleBackground(new CustomColor(255, 229, 189, 1f));
            colorScheme.setReplyContentBackground(new CustomColor(232, 196, 123, 1f));
            colorScheme.setLoginBackground(new CustomColor(255, 149, 0, 0.3f));
            colorScheme.setClassScheduleBackground(new CustomColor(255, 144, 28, 0.1f));
            colorScheme.setPolicyCellBackground(new CustomColor(255, 144, 28, 0.3f));
            colorScheme.setTitleColor(new CustomColor(255, 144, 28, 0.3f));
        }

        return colorScheme;
    }

    /**
     * A null argument is ignored, which leaves the current scheme, or the lazily built default, in
     * place.
     */
    public void setColorScheme(@Nullable ColorScheme colorScheme) {
        if (colorScheme != null) {
            this.colorScheme = colorScheme;

            // This reflection pass only logs each CustomColor field by name.
            // FieldUtils.getAllFields includes inherited fields, and setAccessible lets private
            // ones be read. A failure on one field is logged and the loop moves on to the next
            // field.
            Stream.of(FieldUtils.getAllFields(colorScheme.getClass())).forEach(f -> {
                try {
                    f.setAccessible(true);
                    final String name = f.getName();
                    final Object field = f.get(colorScheme);

                    if (field instanceof CustomColor) {
                        final CustomColor color = (CustomColor) field;
                        LOGGER.debug("{}={}", name, color);
                    }
                } catch (final Exception e) {
                    LOGGER.error(e.getMessage(), e);
                }
            });
        }
    }

    /**
     * Identifies which app variant is running; the SerializedName values are the strings Gson
     * writes and reads for each constant.
     */
    public enum App {
        @SerializedName("istaff")
        iStaff,
        @SerializedName("iparent")
        iParent
    }
}
