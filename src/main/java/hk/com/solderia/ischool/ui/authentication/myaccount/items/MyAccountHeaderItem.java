/*
 * Blank header that starts a group of My Account rows inside a FlexibleAdapter. It inflates its
 * own layout and uses a view holder that adds nothing. Identity is the only thing that tells
 * headers apart, which the text rows rely on when they name their header.
 */
package hk.com.solderia.ischool.ui.authentication.myaccount.items;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.widget.adapter.FlexibleHeaderItem;
import hk.com.solderia.ischool.widget.adapter.FlexibleItemViewHolder;

/**
 * Blank gap that opens a group of My Account rows.
 */
public class MyAccountHeaderItem extends FlexibleHeaderItem<MyAccountHeaderItem.MyAccountHeaderItemViewHolder> {

    /**
     * Every header opens its own group, so headers equal only themselves.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int hashCode() {
        // The identity hash matches the identity equals, so two headers with equal content stay
        // distinct in hash-based collections.
        return System.identityHashCode(this);
    }

    @Override
    public int getLayoutRes() {
        // Layout resource used to inflate this header.
        return R.layout.my_account_header_item;
    }

    @Override
    public MyAccountHeaderItemViewHolder createFlexibleItemViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new MyAccountHeaderItemViewHolder(view, adapter);
    }

    /**
     * Adds no views of its own, because the header shows no content.
     */
    static class MyAccountHeaderItemViewHolder extends FlexibleItemViewHolder {

        MyAccountHeaderItemViewHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
        }
    }
}
