/*
 * Reads and changes the app's locale through a Context that is held only weakly, so the service
 * does not keep that Context alive. Reading delegates to LanguageUtils. setLocale updates the JVM
 * default, the default LocaleList and the Context's configuration, then returns the Context that
 * callers should use from then on.
 */
package hk.com.solderia.backend.system.localization;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import hk.com.solderia.backend.util.LanguageUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GetApplicationLocaleService {
    private static final Logger LOGGER = LoggerFactory.getLogger(GetApplicationLocaleService.class);

    private final WeakReference<Context> contextWeakReference;

    @Inject
    public GetApplicationLocaleService(Context context) {
        this.contextWeakReference = new WeakReference<>(context);
    }

    public Locale getLocale() {
        return LanguageUtils.getCurrentLocale(contextWeakReference.get());
    }

    public ApplicationLocale getApplicationLocale() {
        return ApplicationLocale.getByLocale(getLocale());
    }

    /**
     * The Configuration comes straight from the Resources and is changed in place.
     */
    public Context setLocale(Locale locale) {
        final Context context = contextWeakReference.get();
        final Resources resources = context.getResources();
        final DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        final Configuration configuration = resources.getConfiguration();
        Locale.setDefault(locale);

        // Android 7.0 and later take a LocaleList, so the default list and the configuration's
        // list are both set to this single locale; older versions only have the one locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);
            configuration.setLocale(locale);
        } else {
            configuration.locale = locale;
        }

        LOGGER.info("Set Language to {}", locale.getDisplayName());

        // From Android 7.1 the returned Context is a new one built from the changed configuration;
        // earlier versions update the existing Resources and return the same Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            return context.createConfigurationContext(configuration);
        } else {
            resources.updateConfiguration(configuration, displayMetrics);
            return context;
        }
    }
}
