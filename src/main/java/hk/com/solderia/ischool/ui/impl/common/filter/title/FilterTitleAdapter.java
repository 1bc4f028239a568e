/*
 * Builds a FilterItemAdapter whose row setup step is the title list view's
 * setupFilterItemTextView.
 */
package hk.com.solderia.ischool.ui.impl.common.filter.title;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemAdapter;

class FilterTitleAdapter extends FilterItemAdapter {

    FilterTitleAdapter(FilterTitleListViewImpl view) {
        super(view::setupFilterItemTextView);
    }
}
