package hk.com.solderia.ischool.ui.message.add.photo;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.FileType;

import java.util.List;

/**
 * Grid of the attachments of a new message, followed by an add button while interaction is on.
 * Rows are counted only; each row fills itself through its Display callback.
 */
public interface AddMessagePhotoListView {

    interface AddClicked {
        void onNewPhotoClicked();

        void onNewVideoClicked();

        void onNewDocumentClicked();

        void onFromPhotoGalleryClicked();

        void onFromVideoGalleryClicked();
    }

    interface ItemChanged {
        /**
         * itemCount is positive for inserted rows and negative for removed ones. One row changed
         * in place also gives -1, the same as one removed row, so a listener can't tell the two
         * apart.
         */
        void onItemChanged(int positionStart, int itemCount);
    }

    interface ItemMoved {
        void onItemMoved(int fromPosition, int toPosition);
    }

    interface SetupAddMessagePhotoItemView {
        void onSetupAddMessagePhotoItemView(AddMessagePhotoItemView view);
    }

    AddMessagePhotoListView setLocalization(ILocalization localization);

    AddMessagePhotoListView setFileTypes(List<FileType> fileTypes);

    AddMessagePhotoListView addClicked(AddClicked addClicked);

    AddMessagePhotoListView setupAddMessagePhotoItemView(SetupAddMessagePhotoItemView setupAddMessagePhotoItemView);

    AddMessagePhotoListView addItemChanged(ItemChanged itemChanged);

    AddMessagePhotoListView removeItemChanged(ItemChanged itemChanged);

    AddMessagePhotoListView addItemMoved(ItemMoved itemMoved);

    AddMessagePhotoListView removeItemMoved(ItemMoved itemMoved);

    AddMessagePhotoListView clearCount();

    AddMessagePhotoListView addCount(int count);

    AddMessagePhotoListView updateItem(int position);

    AddMessagePhotoListView removeItemAt(int position);

    AddMessagePhotoListView enableInteraction();

    AddMessagePhotoListView disableInteraction();
}
