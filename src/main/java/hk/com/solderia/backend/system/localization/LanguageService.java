/*
 * Chooses the display language and translates titles per center. The language is stored under the
 * "language" setting as an ApplicationLocale code. getTitle reads that setting on each call and
 * looks the title up in an in-memory map, which loadTitleTranslation or setTitleTranslation fills
 * from TitleRepository data; when no match is found it falls back to the original text.
 * saveTitleTranslations only persists, so new translations appear after the next load.
 * updateLanguageSetting reports the current locale and centers to the server.
 */
package hk.com.solderia.backend.system.localization;

import android.content.Context;

import hk.com.solderia.backend.RxUtils;
import hk.com.solderia.backend.communication.BackendServerHttpCommunicationService;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.database.repository.SettingRepository;
import hk.com.solderia.backend.database.repository.TitleRepository;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.system.localization.communication.LanguageCommunicationService;
import hk.com.solderia.backend.system.localization.communication.UpdateLanguageRequest;
import hk.com.solderia.backend.util.LanguageUtils;

import io.reactivex.Completable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LanguageService {

    private static final Logger LOGGER = LoggerFactory.getLogger(LanguageService.class);

    /**
     * Maps each title text to a map from center key to its translation, so a title can carry a
     * different translation for each center.
     */
    private final Map<String, Map<Integer, TitleTranslation>> titleTranslationMaps;
    private final GetApplicationLocaleService getApplicationLocaleService;
    private final TitleRepository titleRepository;
    private final SettingRepository settingRepository;
    private final SystemInfoService<?> systemInfoService;
    private final BackendServerHttpCommunicationService communicationService;

    /**
     * A plain flag that callers set and read; nothing in this class changes it.
     */
    private boolean isChangeLanguage = false;

    @Inject
    public LanguageService(GetApplicationLocaleService getApplicationLocaleService, TitleRepository titleRepository, SettingRepository settingRepository, SystemInfoService<?> systemInfoService, BackendServerHttpCommunicationService communicationService) {
        this.getApplicationLocaleService = getApplicationLocaleService;
        this.titleRepository = titleRepository;
        this.settingRepository = settingRepository;
        this.systemInfoService = systemInfoService;
        this.communicationService = communicationService;
        titleTranslationMaps = new HashMap<>();
    }

    public Locale getLocale() {
        return getApplicationLocaleService.getLocale();
    }

    /**
     * Keeps the current locale when it is English, Traditional Chinese or Simplified Chinese; any
     * other locale becomes Locale.ENGLISH.
     */
    public Locale getDefaultLocale() {
        final Locale systemLocale = getLocale();
        LOGGER.debug("Locale: {}, iso3Language: {}, iso3Country: {}", systemLocale, systemLocale.getISO3Language(), systemLocale.getISO3Country());
        return LanguageUtils.isEnglish(systemLocale) || LanguageUtils.isTraditionChinese(systemLocale) || LanguageUtils.isSimplifiedChinese(systemLocale) ? systemLocale : Locale.ENGLISH;
    }

    /**
     * Falls back to getDefaultLocale when the setting is missing or holds a code that matches no
     * ApplicationLocale.
     */
    public Locale getLocaleFormSetting() {
        final String code = settingRepository.queryParameter("language");
        final ApplicationLocale applicationLocale = ApplicationLocale.getByCode(code);

        return applicationLocale != null ? applicationLocale.getLocale() : getDefaultLocale();
    }

    /**
     * Saves the code of the matched ApplicationLocale, so a locale outside the three supported
     * ones is stored as English's "eng()". It then applies the locale and returns the Context to
     * use.
     */
    public Context setLocale(Locale locale) {
        final ApplicationLocale applicationLocale = ApplicationLocale.getByLocale(locale);
        settingRepository.insertOrUpdateParameter("language", applicationLocale.getCode());

        return getApplicationLocaleService.setLocale(locale);
    }

    public boolean isChangeLanguage() {
        return isChangeLanguage;
    }

    public void setChangeLanguage(boolean changeLanguage) {
        isChangeLanguage = changeLanguage;
    }

    /**
     * Removes both the saved titles and the in-memory map.
     */
    public void clear() {
        titleRepository.clear();
        titleTranslationMaps.clear();
    }

    /**
     * An entry with the same title and center key as an earlier one replaces it, so the last one
     * in the array wins.
     */
    public void setTitleTranslation(TitleTranslation[] titles) {

        for (TitleTranslation titleTranslation : titles) {
            String title = titleTranslation.getTitle();

            Map<Integer, TitleTranslation> titleCenterKeyMap;

            if (titleTranslationMaps.containsKey(title)) {
                titleCenterKeyMap = titleTranslationMaps.get(title);
            } else {
                titleCenterKeyMap = new HashMap<>();
                titleTranslationMaps.put(title, titleCenterKeyMap);
            }

            titleCenterKeyMap.put(titleTranslation.getCenterkey(), titleTranslation);
        }
    }

    public String getTitle(int centerKey, String title) {
        return getTitleByLocale(centerKey, title, getLocaleFormSetting());
    }

    public String getTitle(int centerKey, String title, String... args) {
        return LanguageUtils.getTitleWithArgs(getTitle(centerKey, title), args);
    }

    /**
     * Returns the translation for the given locale, or title unchanged when the title is unknown,
     * the center has no entry, or the locale is none of the three supported languages. For
     * example, with an entry stored only for centerkey 5, a request for center 6 returns title
     * itself.
     */
    public String getTitleByLocale(int centerKey, String title, Locale locale) {
        if (titleTranslationMaps.containsKey(title)) {
            final Map<Integer, TitleTranslation> map = titleTranslationMaps.get(title);

            if (map != null && map.containsKey(centerKey)) {

                TitleTranslation translation = map.get(centerKey);

                if (translation != null) {
                    if (LanguageUtils.isEnglish(locale)) {
                        return translation.getEnglish();
                    } else if (LanguageUtils.isTraditionChinese(locale)) {
                        return translation.getChinese();
                    } else if (LanguageUtils.isSimplifiedChinese(locale)) {
                        return translation.getSchinese();
                    }
                }
            } else {
                LOGGER.debug("No translations found");
            }
        }

        return title;
    }

    public <C extends AbstractCenterRecord> Completable updateLanguageSetting(List<C> centerRecords, String versionCode) {
        // The locale sent is the live one from GetApplicationLocaleService, not the saved setting;
        // ignoreElement discards the server response.
        final UpdateLanguageRequest request = new UpdateLanguageRequest(systemInfoService.getAppType(), centerRecords, versionCode, getLocale());
        return communicationService.createService(LanguageCommunicationService.class)
                .updateLanguage(request)
                .compose(RxUtils.applySingleSchedulers())
                .ignoreElement();
    }

    public <C extends AbstractCenterRecord> void loadTitleTranslation(List<C> centers) {
        // The map is emptied first, so afterwards it holds only the titles of the given centers,
        // read from the repository one center at a time.
        titleTranslationMaps.clear();

        for (C center : centers) {
            TitleTranslation[] arr = titleRepository.getTitles(center.getCenterkey());
            setTitleTranslation(arr);
        }
    }

    public boolean saveTitleTranslations(TitleTranslation[] titleTranslations) {
        return titleRepository.saveTitle(titleTranslations);
    }

    /**
     * The method reference is bound to centerRecord, so the Localization reads the key from that
     * record each time it asks.
     */
    public <C extends AbstractCenterRecord> ILocalization getLocalization(C centerRecord) {
        return new Localization(this, centerRecord::getCenterkey);
    }
}
