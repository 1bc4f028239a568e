/*
 * Contract for the received-message list. A presenter registers a setup callback that receives
 * each row view, and there it attaches the row's Display and ButtonClicked callbacks. The list
 * holds only a row count, changed through clear, addItem and removeItem. Loading and empty states
 * are toggled separately from the rows.
 */
package hk.com.solderia.ischool.ui.message.inbox;

import hk.com.solderia.ischool.ui.message.photo.overview.MessagePhotoOverviewView;

/**
 * List of received messages. Rows are counted only; each row fills itself through its Display
 * callback.
 */
public interface InboxListView {

    interface SetupInboxItemView {
        /**
         * Receives each new row view so its callbacks can be attached.
         */
        void onSetupInboxItemView(InboxItemView view);
    }

    interface InboxItemView {

        interface Display {
            /**
             * position is the row's index in the list.
             */
            void onDisplay(int position);
        }

        interface ButtonClicked {
            /**
             * Flag, unflag and delete actions of one row; they carry no position, so the handler
             * has to know its row from the Display binding.
             */
            void onFlagClicked();

            void onUnFlagClicked();

            void onDeleteClicked();
        }

        InboxItemView display(Display display);

        InboxItemView buttonClicked(ButtonClicked buttonClicked);

        InboxItemView setFlagTitle(String title);

        InboxItemView setUnFlagTitle(String title);

        InboxItemView setDeleteTitle(String title);

        /**
         * Chooses between the flag and unflag action.
         */
        InboxItemView setIsFlagged(boolean isFlagged);

        InboxItemView setIsRead(boolean isRead);

        InboxItemView setSender(String sender);

        InboxItemView setTime(String time);

        InboxItemView setContent(String content);

        InboxItemView setTarget(String target);

        InboxItemView setCategory(String category);

        /**
         * Photo preview area of the row.
         */
        MessagePhotoOverviewView getPhotoOverviewView();
    }

    InboxListView setupMessageItemView(SetupInboxItemView setupInboxItemView);

    InboxListView setEmptyTitle(String title);

    InboxListView clear();

    InboxListView addItem(int count);

    /**
     * Removes one row at position.
     */
    InboxListView removeItem(int position);

    InboxListView showLoading();

    InboxListView hideLoading();

    /**
     * Shows the empty state with the text set through setEmptyTitle.
     */
    InboxListView showEmpty();

    InboxListView hideEmpty();
}
