/*
 * Add-message filter list with single-title rows; each new row is handed to the registered setup
 * callback so it can attach its Display and Clicked handlers.
 */
package hk.com.solderia.ischool.ui.message.add.filter.title;

import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;

/**
 * Filter option list whose rows are AddMessageFilterItemTitleView.
 */
public interface AddMessageFilterTitleListView extends AddMessageFilterListView {

    interface SetupFilterItemTextView {
        void onSetupFilterItemTextView(AddMessageFilterListView.AddMessageFilterItemTitleView view);
    }

    /**
     * The method is named for title views while its callback type is named for text views; both
     * mean the single-title row.
     */
    AddMessageFilterTitleListView setupFilterItemTitleView(SetupFilterItemTextView setupFilterItemTextView);

    @Override
    AddMessageFilterTitleListView clear();

    @Override
    AddMessageFilterTitleListView addItem(int count);

    /**
     * The only list variant here that can scroll to a given row.
     */
    AddMessageFilterTitleListView scrollTo(int position);
}
