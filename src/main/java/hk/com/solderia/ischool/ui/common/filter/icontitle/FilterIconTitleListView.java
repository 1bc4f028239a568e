/*
 * Narrows the base filter list to rows that show an icon and a title. A setup hook receives such a
 * row to attach hooks, icon and title, and clear and addItem return this narrower type for
 * chaining.
 */
package hk.com.solderia.ischool.ui.common.filter.icontitle;

import hk.com.solderia.ischool.ui.common.filter.FilterListView;

/**
 * Filter option list whose rows are FilterItemIconTitleView.
 */
public interface FilterIconTitleListView extends FilterListView {

    interface SetupFilterItemIconTitleView {
        void onSetupFilterItemIconTitleView(FilterListView.FilterItemIconTitleView view);
    }

    FilterIconTitleListView setupFilterItemIconTitleView(SetupFilterItemIconTitleView setupFilterItemIconTitleView);

    @Override
    FilterIconTitleListView clear();

    @Override
    FilterIconTitleListView addItem(int count);
}
