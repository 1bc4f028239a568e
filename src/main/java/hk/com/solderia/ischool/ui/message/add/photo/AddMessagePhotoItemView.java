package hk.com.solderia.ischool.ui.message.add.photo;

import hk.com.solderia.ischool.widget.imageslider.AttachmentView;

/**
 * One attachment tile of a new message, with a remove button while interaction is on.
 */
public interface AddMessagePhotoItemView {

    interface Display {
        void onDisplay(int position);
    }

    interface RemoveClicked {
        void onRemoveClicked(int position);
    }

    interface ReleaseResources {
        void onReleaseResources();
    }

    AddMessagePhotoItemView display(Display display);

    AddMessagePhotoItemView removeClicked(RemoveClicked removeClicked);

    AddMessagePhotoItemView releaseResources(ReleaseResources releaseResources);

    /**
     * The tile's image is loaded into this view.
     */
    AttachmentView getAttachmentView();

    /**
     * Asks the list to bind this tile again.
     */
    void update();
}
