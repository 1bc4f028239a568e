/*
 * Narrows the base filter list to rows that show a title and a subtitle. A setup hook receives
 * such a row so the caller can attach hooks and text, and clear and addItem return this narrower
 * type so calls chain.
 */
package hk.com.solderia.ischool.ui.common.filter.doubletitle;

import hk.com.solderia.ischool.ui.common.filter.FilterListView;

/**
 * Filter option list whose rows are FilterItemDoubleTitleView.
 */
public interface FilterDoubleTitleListView extends FilterListView {

    interface SetupFilterItemDoubleTitleView {
        void onSetupFilterItemDoubleTitleView(FilterListView.FilterItemDoubleTitleView view);
    }

    FilterDoubleTitleListView setupFilterItemDoubleTitleView(SetupFilterItemDoubleTitleView setupFilterItemDoubleTitleView);

    @Override
    FilterDoubleTitleListView clear();

    @Override
    FilterDoubleTitleListView addItem(int count);
}
