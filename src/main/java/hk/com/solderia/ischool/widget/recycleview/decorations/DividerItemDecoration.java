package hk.com.solderia.ischool.widget.recycleview.decorations;

import android.content.Context;

import androidx.annotation.DrawableRes;

import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

/**
 * Divider between list rows: the theme's list divider, or the given drawable.
 */
public class DividerItemDecoration extends FlexibleItemDecoration {

    public DividerItemDecoration(Context context) {
        super(context);
        withDefaultDivider();
    }

    public DividerItemDecoration(Context context, @DrawableRes int dividerRes) {
        super(context);
        withDivider(dividerRes);
    }
}
