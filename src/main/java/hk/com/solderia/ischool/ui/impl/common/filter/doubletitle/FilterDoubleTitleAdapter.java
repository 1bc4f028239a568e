/*
 * Builds a FilterItemAdapter whose row setup step is the double-title list view's
 * setupFilterItemDoubleTitleView.
 */
package hk.com.solderia.ischool.ui.impl.common.filter.doubletitle;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemAdapter;

class FilterDoubleTitleAdapter extends FilterItemAdapter {

    FilterDoubleTitleAdapter(FilterDoubleTitleListViewImpl view) {
        super(view::setupFilterItemDoubleTitleView);
    }
}
