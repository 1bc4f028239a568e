/*
 * Configures process-wide libraries when the app process starts, and leaves center, student,
 * calendar, locale and account data for subclasses to supply through abstract methods. Multidex is
 * installed in attachBaseContext, before onCreate, so later class loading works; onCreate then
 * sets up emoji rendering, the RxJava global error handler, the video player and Joda time, in
 * that order. The concrete helpers derive their answers only from the abstract accessors:
 * getCenter scans getCenterRecords, and the select-center helpers read getSelectCenterRecords or
 * getSelectCenterRecord. The class also acts as Dagger's HasAndroidInjector by returning the
 * dispatching injector that its members injector writes into it.
 */
package hk.com.solderia.backend;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.DefaultEmojiCompatConfig;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.multidex.MultiDex;

import com.annimon.stream.Optional;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.CalendarRecord;
import hk.com.solderia.backend.data.CenterSetting;
import hk.com.solderia.backend.data.ParentStudentRecord;
import hk.com.solderia.backend.media.GSYExoHttpDataSourceFactory;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import net.danlew.android.joda.JodaTimeAndroid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import tv.danmaku.ijk.media.exo2.ExoMediaSourceInterceptListener;
import tv.danmaku.ijk.media.exo2.ExoSourceManager;

/**
 * Record and S fix the center-record and student types, so each subclass returns its own record
 * classes from the accessors below.
 */
public abstract class CustomBackendApplication<Record extends AbstractCenterRecord, S extends ParentStudentRecord> extends Application implements HasAndroidInjector {

    /**
     * Package-private so CustomBackendApplication_MembersInjector, in the same package, can assign
     * it; androidInjector returns null until that injection has run.
     */
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    /**
     * Uses getClass(), so log lines carry the concrete subclass name rather than this base class.
     */
    protected final Logger LOGGER = LoggerFactory.getLogger(getClass());

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs after super.attachBaseContext because it needs the attached base context, and
        // before onCreate so classes in secondary dex files are loadable by then.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Emoji setup runs before RxJava is configured.
        setEmojiSupport();

        setRxJava();

        setGSYVideoPlayer();

        JodaTimeAndroid.init(this);
    }

    /**
     * Protected so a subclass can replace the player setup.
     */
    protected void setGSYVideoPlayer() {

        // Use the Ijk player as the play manager
        PlayerFactory.setPlayManager(IjkPlayerManager.class);

        // Supply a custom HTTP data source factory to the Exo source manager
        ExoSourceManager.setExoMediaSourceInterceptListener(new ExoMediaSourceInterceptListener() {
            @Override
            public MediaSource getMediaSource(String dataSource, boolean preview, boolean cacheEnable,
                                              boolean isLooping, File cacheDir) {
                return null;
            }

            @Override
            public DataSource.Factory getHttpDataSourceFactory(final String userAgent, final TransferListener listener, final int connectTimeoutMillis, final int readTimeoutMillis,
                                                    final Map<String, String> mapHeadData, final boolean allowCrossProtocolRedirects) {
                // Builds the factory from the user agent, transfer listener, both timeouts and the
                // cross-protocol redirect flag; the header map is not passed on.
                return new GSYExoHttpDataSourceFactory(userAgent, listener,
                        connectTimeoutMillis, readTimeoutMillis, allowCrossProtocolRedirects);
            }
        });
    }

    private void setEmojiSupport() {
        EmojiCompat.Config config = DefaultEmojiCompatConfig.create(this);
        // The default config comes back null when no system emoji font provider is found, so the
        // code falls back to requesting the emoji font from the Play services font provider,
        // checked against the certificate array resource.
        if (config == null) {
            // Determine a Support Library based EmojiCompat configuration
            FontRequest fontRequest = new FontRequest(
                    "com.google.android.gms.fonts",
                    "com.google.android.gms",
                    "Noto Color Emoji Compat",
                    R.array.com_google_android_gms_fonts_certs);

            config = new FontRequestEmojiCompatConfig(this, fontRequest);
        }
        // Every callback only logs, so a failed emoji load leaves the app running with no further
        // handling.
        config.setMetadataLoadStrategy(EmojiCompat.LOAD_STRATEGY_DEFAULT)
                .setReplaceAll(true) // Replace emojis found by EmojiCompat whether they are EmojiSpans or not
                .registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        LOGGER.debug("EmojiCompat#onInitialized");
                    }

                    @Override
                    public void onFailed(@Nullable Throwable throwable) {
                        LOGGER.debug("EmojiCompat#onFailed", throwable);
                    }
                });
        EmojiCompat.init(config);
    }

    protected void setRxJava() {
        // Installing a global handler stops RxJava from sending undeliverable errors to the
        // thread's uncaught-exception handler, which would otherwise crash the app.
        // OnErrorNotImplementedException wraps the real error of a subscribe call made without an
        // onError consumer, so its cause is logged instead of the wrapper.
        RxJavaPlugins.setErrorHandler(e -> {
            if (e instanceof OnErrorNotImplementedException) {
                final Throwable realThrowable = e.getCause();
                LOGGER.error(realThrowable.getMessage(), realThrowable);
            } else {
                LOGGER.error(e.getMessage(), e);
            }
        });
    }

    /**
     * Returns true when the device has no usable connection. On Q and later, a missing active
     * network, missing capabilities, or a network with none of Wi-Fi, ethernet or cellular
     * transport all count as offline; for example, an active network with only Bluetooth transport
     * returns true. Earlier versions only check whether any active network info exists. Neither
     * branch checks that the connection actually reaches the internet.
     */
    public boolean isNoInternetAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                return true;
            }
            NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (nc == null) {
                return true;
            }
            return !nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                    && !nc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    && !nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
        }
        return connectivityManager.getActiveNetworkInfo() == null;
    }

    public String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDriverModel() {
        return Build.MODEL;
    }

    /**
     * Linear scan of getCenterRecords that returns the first record with a matching key, or null
     * when none matches.
     */
    public Record getCenter(int centerkey) {
        for (Record centerRecord : getCenterRecords()) {
            if (centerRecord.getCenterkey() == centerkey) {
                return centerRecord;
            }
        }
        return null;
    }

    public abstract String getTitle(@StringRes int resId, String name);

    public abstract String getTitle(@StringRes int resId, String name1, String name2);

    public abstract String getTitle(@StringRes int resId, String name, String... replaceOne);

    public abstract String getTitle(@StringRes int resId, String name1, String name2, String... replaceTwo);

    public abstract String getApplicationId();

    public abstract String getBuildType();

    public abstract long getApplicationVersionCode();

    public abstract String getUsername();

    public abstract Locale getLocale();

    public abstract Context setLocale(Context context, Locale locale);

    public abstract List<CenterSetting> getCenterSettings();

    public abstract String getRegId();

    public abstract void setRegId(String regId);

    public abstract List<Record> getSelectCenterRecords();

    public abstract void setSelectCenterRecords(List<Record> selectCenterRecords);

    /**
     * Joins the selected centers' keys with a comma and a space; for example, selected keys 3 and
     * 7 give "3, 7".
     */
    public String getSelectCenterKeys() {
        List<String> centerKeys = new ArrayList<>();
        for (Record centerRecord : getSelectCenterRecords()) {
            centerKeys.add(String.valueOf(centerRecord.getCenterkey()));
        }
        return TextUtils.join(", ", centerKeys);
    }

    /**
     * Returns -1 as the sentinel when no center is selected.
     */
    public int getSelectCenterKey() {
        Record centerRecord = getSelectCenterRecord();
        if (centerRecord != null) {
            return centerRecord.getCenterkey();
        }
        return -1;
    }

    public String getSelectCenterDb() {
        if (isSelectCenterRecord()) {
            // Depends on getSelectCenterRecord being non-null whenever isSelectCenterRecord is
            // true; otherwise this call would throw.
            return String.valueOf(getSelectCenterRecord().getCenterdb());
        }
        return null;
    }

    public abstract List<Record> getCenterRecords();

    public abstract Record getSelectCenterRecord();

    public abstract boolean isSingleCenter();

    public abstract boolean isSelectSingleCenter();

    public abstract boolean isSelectCenterRecord();

    public abstract boolean isNoCenterRecord();

    public abstract Optional<S> getStudent(String accntkey);

    public abstract List<S> listStudent();

    public abstract int getSizeOfStudent();

    public abstract boolean isEmptyCalendar();

    public abstract List<CalendarRecord> getCalendars(long middleCycle);

    public abstract Map<Long, List<CalendarRecord>> getCalendarMap();

    public abstract CalendarRecord getCalendar(long calendardate, int centerkey);

    /**
     * Density is the dp-to-pixel scale factor; for example, 2.0 on an xhdpi screen, where 16dp
     * becomes 32px.
     */
    public float getDensity() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

}
