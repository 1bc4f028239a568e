package hk.com.solderia.ischool.widget.centers;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.backend.communication.ServerImageHelper;
import hk.com.solderia.backend.data.AbstractCenterRecord;
import hk.com.solderia.backend.util.LanguageUtils;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.recycleview.items.CheckableImageItem;

import java.util.Locale;

/**
 * One row of the center selector: the center's avatar and its name in the given locale, ticked
 * while selected.
 */
public class SelectCenterItem<C extends AbstractCenterRecord> extends CheckableImageItem<C> {

    public SelectCenterItem(RequestManager requestManager, C center, Locale locale) {
        super(requestManager, center, ServerImageHelper.getCenterAvatarURL(center),
                R.drawable.image_placeholder, LanguageUtils.getCenterName(center, locale));
    }
}
