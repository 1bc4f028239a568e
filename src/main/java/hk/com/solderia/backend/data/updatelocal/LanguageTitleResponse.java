package hk.com.solderia.backend.data.updatelocal;

import hk.com.solderia.backend.data.LastUpdateTimeResponse;
import hk.com.solderia.backend.data.TitleTranslation;

/**
 * The title translations part (languagetitle) of the update reply.
 */
public class LanguageTitleResponse extends LastUpdateTimeResponse {
    public TitleTranslation[] languagetitlerecords;
}
