/*
 * Add-message filter list with title-and-subtitle rows; each new row is handed to the registered
 * setup callback so it can attach its Display and Clicked handlers.
 */
package hk.com.solderia.ischool.ui.message.add.filter.doubletitle;

import hk.com.solderia.ischool.ui.message.add.filter.AddMessageFilterListView;

/**
 * Filter option list whose rows are AddMessageFilterItemDoubleTitleView.
 */
public interface AddMessageFilterDoubleTitleListView extends AddMessageFilterListView {

    interface SetupFilterItemDoubleTitleView {
        void onSetupFilterItemDoubleTitleView(AddMessageFilterListView.AddMessageFilterItemDoubleTitleView view);
    }

    AddMessageFilterDoubleTitleListView setupFilterItemDoubleTitleView(SetupFilterItemDoubleTitleView setupFilterItemDoubleTitleView);

    @Override
    AddMessageFilterListView clear();

    @Override
    AddMessageFilterListView addItem(int count);
}
