/*
 * Builds a server GET request that sets a user's message language. The endpoint name is chosen
 * from the app type, and the locale is sent as its language name under "messagelanguage".
 */
package hk.com.solderia.backend.system.localization.communication;

import hk.com.solderia.backend.communication.ServerGetRequest;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.system.SystemInfoService;
import hk.com.solderia.backend.util.LanguageUtils;

import java.util.List;
import java.util.Locale;

public class UpdateLanguageRequest extends ServerGetRequest {
    public <C extends AbstractCenterRecord> UpdateLanguageRequest(SystemInfoService.App app, List<C> centerRecords, String authKey, Locale locale) {
        // Every app value other than iParent, not only a staff app, selects "updatestafflanguage".
        super(app == SystemInfoService.App.iParent ? "updateparentlanguage" : "updatestafflanguage", centerRecords, authKey);

        this.put("messagelanguage", LanguageUtils.getLanguageName(locale));
    }
}
