package hk.com.solderia.ischool.ui.message.outbox;

import hk.com.solderia.ischool.ui.message.photo.overview.MessagePhotoOverviewView;

import java.util.List;

/**
 * List of sent messages. Rows are counted only; each row fills itself through its Display
 * callback.
 */
public interface OutboxListView {

    interface SetupOutboxItemView {
        void onSetupOutboxItemView(OutboxItemView view);
    }

    interface OutboxItemView {

        interface Display {
            void onDisplay(int position);
        }

        interface Clicked {
            void onClicked();
        }

        interface ButtonClicked {
            void onDeleteClicked();
        }

        OutboxItemView display(Display display);

        OutboxItemView clicked(Clicked clicked);

        OutboxItemView buttonClicked(ButtonClicked buttonClicked);

        OutboxItemView setDeleteTitle(String title);

        OutboxItemView setSender(String sender);

        OutboxItemView setTime(String time);

        OutboxItemView setMessageCategory(String messageCategory);

        OutboxItemView setOutboxCategory(String outboxCategory);

        OutboxItemView setContent(String content);

        /**
         * The target chip comes first, then one chip per text, coloured by the type at the same
         * index.
         */
        OutboxItemView setRecipients(String targetText, List<Integer> types, List<String> texts);

        MessagePhotoOverviewView getPhotoOverviewView();
    }

    OutboxListView setupOutboxItemView(SetupOutboxItemView setupOutboxItemView);

    OutboxListView setEmptyTitle(String title);

    OutboxListView clear();

    OutboxListView addItem(int count);

    OutboxListView removeItem(int position);

    OutboxListView showLoading();

    OutboxListView hideLoading();

    OutboxListView showEmpty();

    OutboxListView hideEmpty();
}
