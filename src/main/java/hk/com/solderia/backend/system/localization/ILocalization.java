package hk.com.solderia.backend.system.localization;

import java.util.Locale;

/**
 * Translated titles for one center, in the language the user chose.
 */
public interface ILocalization {

    String getTitle(String title);

    String getTitle(String title, String... args);

    Locale getLocale();
}
