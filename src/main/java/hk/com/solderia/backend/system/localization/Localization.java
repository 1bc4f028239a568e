package hk.com.solderia.backend.system.localization;

import com.annimon.stream.function.IntSupplier;

import java.util.Locale;

/**
 * Looks titles up through the LanguageService for the center the supplier gives at each call.
 */
public class Localization implements ILocalization {

    private final LanguageService languageService;
    private final IntSupplier centerKeySupplier;

    public Localization(LanguageService languageService, IntSupplier centerKeySupplier) {
        this.languageService = languageService;
        this.centerKeySupplier = centerKeySupplier;
    }

    @Override
    public String getTitle(String title) {
        return languageService.getTitle(centerKeySupplier.getAsInt(), title);
    }

    @Override
    public String getTitle(String title, String... args) {
        return languageService.getTitle(centerKeySupplier.getAsInt(), title, args);
    }

    /**
     * The language stored in the settings, which is also the one getTitle uses.
     */
    @Override
    public Locale getLocale() {
        return languageService.getLocaleFormSetting();
    }
}
