/*
 * Narrows the base filter list to rows that show a single title. A setup hook receives such a row
 * to fill it, and clear and addItem return this type for chaining.
 */
package hk.com.solderia.ischool.ui.common.filter.title;

import hk.com.solderia.ischool.ui.common.filter.FilterListView;

/**
 * Filter option list whose rows are FilterItemTitleView.
 */
public interface FilterTitleListView extends FilterListView {

    interface SetupFilterItemTitleView {
        void onSetupFilterItemTextView(FilterListView.FilterItemTitleView view);
    }

    FilterTitleListView setupFilterItemTitleView(SetupFilterItemTitleView setupFilterItemTitleView);

    @Override
    FilterTitleListView clear();

    @Override
    FilterTitleListView addItem(int count);

    /**
     * Adds the one extra operation of this list kind: moving the list to a given row position.
     */
    FilterTitleListView scrollTo(int position);
}
