/*
 * Backs a grid of attachment thumbnails followed by at most one add button. The adapter holds only
 * a count of attachments; each thumbnail draws itself through display(position) after
 * AddMessagePhotoListViewImpl has passed it to its setup callback. When interaction is on, a
 * trailing button row opens an attachment dialog. The dialog labels each allowed FileType from the
 * localization and routes the chosen type back to the list view. The count changes made by
 * clearCount and addCount send no notifications; the list view sends them afterwards.
 */
package hk.com.solderia.ischool.ui.impl.message.add.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.util.DialogBuilder;

import java.util.List;

public class AddMessagePhotoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Values returned by getItemViewType and switched on when creating, binding and recycling
     * holders.
     */
    private static class ViewType {

        static final int PHOTO = 0;
        static final int BUTTON = 1;
    }

    /**
     * The button row adds at most this many rows to the item count.
     */
    private static final int BUTTON_COUNT = 1;

    private final AddMessagePhotoListViewImpl mView;
    /**
     * Number of attachment rows. The button row, when shown, sits at position mCount.
     */
    private int mCount;
    /**
     * Starts false, so no button row exists and the remove control is hidden until
     * setCanInteract(true).
     */
    private boolean mCanInteract;

    /**
     * Must be set before the button is clicked, because the dialog's label function calls getTitle
     * on it for the five listed types.
     */
    private ILocalization localization;
    /**
     * Passed as given to the dialog as the choices it offers.
     */
    private List<FileType> fileTypes;

    AddMessagePhotoListAdapter(AddMessagePhotoListViewImpl view) {
        this.mView = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case ViewType.PHOTO: {
                AddMessagePhotoItemViewImpl view = (AddMessagePhotoItemViewImpl) LayoutInflater.from(parent.getContext()).inflate(R.layout.view_message_add_photo_list_item, parent, false);
                // Lets the list's setup callback configure each new thumbnail before it is bound.
                mView.setupItemView(view);

                holder = new RecyclerView.ViewHolder(view) {
                };

                final RecyclerView.ViewHolder h = holder;
                // The holder is copied into a final local so the lambda can look up the row's
                // current adapter position when the item reports an update. This refreshes the
                // right row even after drags have moved it.
                view.setUpdated(() -> notifyItemChanged(h.getBindingAdapterPosition()));
                break;
            }

            case ViewType.BUTTON: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_message_add_photo_list_button, parent, false);

                holder = new RecyclerView.ViewHolder(view) {
                };

                // The first lambda maps each FileType to its label, and any other type gets an
                // empty string. The second turns the chosen type into one list-view callback. The
                // last one handles dismissal and does nothing.
                view.setOnClickListener(v -> DialogBuilder.selectAttachmentDialog(mView.getContext(), fileType -> {
                            switch (fileType) {
                                case CameraPhoto:
                                    return localization.getTitle("Take Photo");
                                case CameraVideo:
                                    return localization.getTitle("Record Video");
                                case PhotoGallery:
                                    return localization.getTitle("Photo Library");
                                case VideoGallery:
                                    return localization.getTitle("Video Library");
                                case DocumentPDF:
                                    return localization.getTitle("Document");

                                default:
                                    return "";
                            }
                        }, this.fileTypes, fileType -> {
                            if (FileType.CameraPhoto == fileType) {
                                mView.newPhotoClicked();

                            } else if (FileType.CameraVideo == fileType) {
                                mView.newVideoClicked();

                            } else if (FileType.PhotoGallery == fileType) {
                                mView.fromPhotoGalleryClicked();

                            } else if (FileType.VideoGallery == fileType) {
                                mView.fromVideoGalleryClicked();
                            } else if (FileType.DocumentPDF == fileType) {
                                mView.newDocumentClicked();
                            }
                        }, dialogInterface -> {
                        }
                ).show());
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case ViewType.PHOTO: {
                AddMessagePhotoItemViewImpl view = (AddMessagePhotoItemViewImpl) holder.itemView;
                view.display(position);

                // The remove control follows mCanInteract on every bind, so toggling interaction
                // shows or hides it on rebound rows.
                if (mCanInteract) {
                    view.showRemove();
                } else {
                    view.hideRemove();
                }
                break;
            }

            case ViewType.BUTTON: {
                // The view was inflated from the button layout, which must therefore produce an
                // AddMessagePhotoButtonView.
                AddMessagePhotoButtonView view = (AddMessagePhotoButtonView) holder.itemView;
                view.setIcon(R.drawable.ic_add);
                break;
            }

            default:
                throw new IllegalArgumentException("Unknown view type: " + holder.getItemViewType());
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        switch (holder.getItemViewType()) {
            case ViewType.PHOTO: {
                AddMessagePhotoItemViewImpl view = (AddMessagePhotoItemViewImpl) holder.itemView;
                // Thumbnails release their resources when their holder leaves the screen; button
                // rows hold nothing to free.
                view.releaseResources();
                break;
            }

            case ViewType.BUTTON: {
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the attachment count is the button: with 2 attachments, position
        // 2 is the button.
        return position >= mCount ? ViewType.BUTTON : ViewType.PHOTO;
    }

    @Override
    public int getItemCount() {
        // Example: 4 attachments with interaction on gives 5 rows; with it off, 4.
        return mCount + buttonCount();
    }

    private int buttonCount() {
        // The button row exists only while interaction is allowed.
        return mCanInteract ? BUTTON_COUNT : 0;
    }

    int getCountWithoutButtons() {
        return mCount;
    }

    void clearCount() {
        mCount = 0;
    }

    void addCount(int count) {
        mCount += count;
    }

    void setCanInteract(boolean canInteract) {
        // Returning early on no change keeps the button from being inserted or removed twice.
        if (mCanInteract == canInteract) {
            return;
        }
        mCanInteract = canInteract;

        // The button always sits right after the attachments, so it is inserted or removed at
        // index mCount.
        if (mCanInteract) {
            notifyItemRangeInserted(mCount, BUTTON_COUNT);
        } else {
            notifyItemRangeRemoved(mCount, BUTTON_COUNT);
        }
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }

    public void setFileTypes(List<FileType> fileTypes) {
        this.fileTypes = fileTypes;
    }
}
