/*
 * Maps the three supported languages to their Locale and to a stored code string. getByLocale
 * picks an entry for any Locale and falls back to English, while getByCode turns a saved code back
 * into an entry.
 */
package hk.com.solderia.backend.system.localization;

import hk.com.solderia.backend.util.LanguageUtils;

import java.util.Locale;

public enum ApplicationLocale {
    English("English", Locale.ENGLISH),
    TraditionalChinese("Chinese", Locale.TRADITIONAL_CHINESE),
    SimplifiedChinese("Chinese", Locale.SIMPLIFIED_CHINESE);

    private final String name;
    private final Locale locale;

    ApplicationLocale(String name, Locale locale) {
        this.name = name;
        this.locale = locale;
    }

    public static ApplicationLocale getByLocale(Locale locale) {
        if (LanguageUtils.isTraditionChinese(locale)) {
            return TraditionalChinese;
        } else if (LanguageUtils.isSimplifiedChinese(locale)) {
            return SimplifiedChinese;
        } else {
            return English;
        }
    }

    /**
     * Returns null when no entry matches, including when code is null.
     */
    public static ApplicationLocale getByCode(String code) {
        for (final ApplicationLocale applicationLocale : values()) {
            if (applicationLocale.getCode().equals(code)) {
                return applicationLocale;
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public Locale getLocale() {
        return locale;
    }

    /**
     * Builds the code from ISO3 values; for example, Locale.TRADITIONAL_CHINESE (zh_TW) gives
     * "zho(TWN)", and Locale.ENGLISH, which has no country, gives "eng()".
     */
    public String getCode() {
        return String.format("%s(%s)", locale.getISO3Language(), locale.getISO3Country());
    }
}
