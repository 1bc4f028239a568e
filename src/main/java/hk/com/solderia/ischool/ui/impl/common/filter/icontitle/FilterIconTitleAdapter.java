/*
 * Builds a FilterItemAdapter whose row setup step is the icon-title list view's
 * setupFilterItemIconTitleView.
 */
package hk.com.solderia.ischool.ui.impl.common.filter.icontitle;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemAdapter;

class FilterIconTitleAdapter extends FilterItemAdapter {

    FilterIconTitleAdapter(FilterIconTitleListViewImpl view) {
        super(view::setupFilterItemIconTitleView);
    }
}
