/*
 * Builds a FilterItemAdapter for the add-message double-title list, using that view's
 * setupFilterItemDoubleTitleView as its setup step.
 */
package hk.com.solderia.ischool.ui.impl.message.add.fiilter.doubletitle;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemAdapter;

class AddMessageFilterDoubleTitleAdapter extends FilterItemAdapter {

    AddMessageFilterDoubleTitleAdapter(AddMessageFilterDoubleTitleListViewImpl view) {
        super(view::setupFilterItemDoubleTitleView);
    }
}
