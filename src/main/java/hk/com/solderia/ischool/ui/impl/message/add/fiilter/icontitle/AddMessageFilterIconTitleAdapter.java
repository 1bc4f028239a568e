/*
 * Builds a FilterItemAdapter for the add-message icon-title list, using that view's
 * setupFilterItemIconTitleView as its setup step.
 */
package hk.com.solderia.ischool.ui.impl.message.add.fiilter.icontitle;

import hk.com.solderia.ischool.ui.impl.common.filter.FilterItemAdapter;

class AddMessageFilterIconTitleAdapter extends FilterItemAdapter {

    AddMessageFilterIconTitleAdapter(AddMessageFilterIconTitleListViewImpl view) {
        super(view::setupFilterItemIconTitleView);
    }
}
