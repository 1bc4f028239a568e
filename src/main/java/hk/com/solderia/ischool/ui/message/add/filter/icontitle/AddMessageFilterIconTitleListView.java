/*
 * Add-message filter list with icon-and-title rows; each new row is handed to the registered setup
 * callback so it can attach its Display and Clicked handlers.
 */
package hk.com.solderia.ischool.ui.message.add.filter.icontitle;

import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;

/**
 * Filter option list whose rows are AddMessageFilterItemIconTitleView.
 */
public interface AddMessageFilterIconTitleListView extends AddMessageFilterListView {

    interface SetupFilterItemIconTitleView {
        void onSetupFilterItemIconTitleView(AddMessageFilterListView.AddMessageFilterItemIconTitleView view);
    }

    AddMessageFilterIconTitleListView setupFilterItemIconTitleView(SetupFilterItemIconTitleView setupFilterItemIconTitleView);

    @Override
    AddMessageFilterIconTitleListView clear();

    @Override
    AddMessageFilterIconTitleListView addItem(int count);
}
