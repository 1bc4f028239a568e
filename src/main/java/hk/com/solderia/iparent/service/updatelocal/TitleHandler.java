/*
 * Saves the title translations the server sends and reloads the ones that apply to the selected
 * centers. save always gives the language service an array, and update reads the center selection
 * only when it runs.
 */
package hk.com.solderia.iparent.service.updatelocal;

import hk.com.solderia.backend.data.TitleTranslation;
import hk.com.solderia.backend.data.iparent.CenterRecord;
import hk.com.solderia.backend.data.updatelocal.Handler;
import hk.com.solderia.backend.data.updatelocal.LanguageTitleResponse;
import hk.com.solderia.backend.server.updatelocal.events.UpdateLocalDataEvent;
import hk.com.solderia.backend.system.localization.LanguageService;
import hk.com.solderia.backend.system.services.CenterService;

/**
 * Saves the title translations and reloads those of the selected centers.
 */
public class TitleHandler extends Handler<LanguageTitleResponse> {

    private final CenterService<CenterRecord> centerService;
    private final LanguageService languageService;

    public TitleHandler(CenterService<CenterRecord> centerService, LanguageService languageService) {
        this.centerService = centerService;
        this.languageService = languageService;
    }

    @Override
    protected boolean save(LanguageTitleResponse response) {
        // A null translation array becomes a zero-length one, so saveTitleTranslations is always
        // given an array; an empty response is saved the same way as a response with no titles.
        final TitleTranslation[] titles = response.languagetitlerecords != null ? response.languagetitlerecords : new TitleTranslation[0];
        return languageService.saveTitleTranslations(titles);
    }

    @Override
    public void update() {
        // Only translations for the centers selected at this moment are loaded; a later change of
        // selection needs another update.
        languageService.loadTitleTranslation(centerService.getSelectCenterRecords());
    }

    @Override
    public UpdateLocalDataEvent.UpdateType getUpdateType() {
        return UpdateLocalDataEvent.UpdateType.TITLE;
    }
}
