/*
 * Builds a FilterItemAdapter for the add-message title list, using that view's
 * setupFilterItemTextView as its setup step.
 */
package hk.com.solderia.ischool.ui.impl.message.add.fiilter.title;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemAdapter;

class AddMessageFilterTitleAdapter extends FilterItemAdapter {

    AddMessageFilterTitleAdapter(AddMessageFilterTitleListViewImpl view) {
        super(view::setupFilterItemTextView);
    }
}
