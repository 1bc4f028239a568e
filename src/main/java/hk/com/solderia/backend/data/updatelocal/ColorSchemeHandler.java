/*
 * Stores the color scheme from a local-data update into SystemInfoService, and first logs a
 * Firebase Analytics event when that scheme is null. The class extends the Handler base class
 * under the COLOR_SCHEMA update type. Its update() does nothing, so the work of this handler is in
 * save.
 */
package hk.com.solderia.backend.data.updatelocal;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import hk.com.solderia.backend.authentication.services.UserInfoService;
import hk.com.solderia.backend.data.ColorScheme;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.SystemInfoService;

import j$.util.Objects;

import javax.inject.Inject;

public class ColorSchemeHandler extends Handler<ColorScheme> {
    private final FirebaseAnalytics firebaseAnalytics;
    private final UserInfoService userInfoService;
    private final SystemInfoService systemInfoService;

    @Inject
    public ColorSchemeHandler(final FirebaseAnalytics firebaseAnalytics, final UserInfoService userInfoService,
                              final SystemInfoService systemInfoService) {
        this.firebaseAnalytics = firebaseAnalytics;
        this.userInfoService = userInfoService;
        this.systemInfoService = systemInfoService;
    }

    @Override
    public void update() {

    }

    /**
     * save returns true on every call, so a null scheme is never reported as a failure. It is
     * still passed to setColorScheme rather than skipped.
     */
    @Override
    protected boolean save(ColorScheme object) {
        if (Objects.isNull(object)) {
            // The missing-scheme event carries the user name, app id, application version and
            // build type, plus a fixed source label, so that the report can be matched to a user
            // and a build.
            final Bundle bundle = new Bundle();
            bundle.putString("source", "getlatestdatasetv6");
            bundle.putString("username", this.userInfoService.getUsername());
            bundle.putString("app_id", this.systemInfoService.getAppId());
            bundle.putString("version", this.systemInfoService.getApplicationVersion());
            bundle.putString("type", this.systemInfoService.getBuildType());
            this.firebaseAnalytics.logEvent("no_color_scheme", bundle);
        }
        this.systemInfoService.setColorScheme(object);
        return true;
    }

    /**
     * Ties this handler to the COLOR_SCHEMA update type.
     */
    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.COLOR_SCHEMA;
    }
}
