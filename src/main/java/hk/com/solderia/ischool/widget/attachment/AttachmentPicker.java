/*
 * A horizontal strip of attachment thumbnails that ends with an "add" tile. Tapping the last
 * position opens a localized dialog of the file types set through setAttachment. Tapping any other
 * tile reports it to the edit listener. The host responds with addCurrentAttachments,
 * onEditAttachment or onDeleteAttachment, which change the adapter that is built in
 * onFinishInflate. For that reason the adapter-based methods require the view to have finished
 * inflating. getPhotoParams returns the attachments that have a URI.
 */
package hk.com.solderia.ischool.widget.attachment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Objects;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.bumptech.glide.RequestManager;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import hk.com.solderia.backend.message.data.AttachmentItem;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.backend.util.FileType;
import hk.com.solderia.ischool.ui.databinding.AttachmentPickerBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentPicker extends ConstraintLayout {

    private static final Logger LOGGER = LoggerFactory.getLogger(AttachmentPicker.class);

    private AttachmentPickerBinding binding;

    /**
     * Built in onFinishInflate. Once filled, its last position holds the add tile, and real
     * attachments are inserted in front of it.
     */
    private FlexibleAdapter<AddedMessagePhotoItem> adapter;

    private List<FileType> supportFileTypes;
    private AddAttachmentListener addAttachmentListener;
    private EditAttachmentListener editAttachmentListener;
    private DeleteAttachmentListener deleteAttachmentListener;
    private CancelAddAttachmentListener cancelAddAttachmentListener;
    private ILocalization localization;

    public AttachmentPicker(Context context) {
        this(context, null);
    }

    public AttachmentPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        binding = AttachmentPickerBinding.inflate(LayoutInflater.from(context), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        LinearLayoutManager llmLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        llmLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recyclerView.setLayoutManager(llmLayoutManager);
        adapter = new FlexibleAdapter<>(new ArrayList<>());
        // The click handler checks against the current item count on every tap, so the add tile is
        // still found after items are added or removed.
        adapter.addListener((FlexibleAdapter.OnItemClickListener) (view, position) -> {
            // The last item is the "add" button
            if (position == adapter.getItemCount() - 1) {
                onSelectAddAttachment();
            } else {
                if (editAttachmentListener != null) {
                    Optional.ofNullable((AddedMessagePhotoItem) adapter.getItem(position))
                            .map(AddedMessagePhotoItem::getPhotoParam)
                            .ifPresent(item -> {
                                LOGGER.info("Edit {}", item.toString());
                                editAttachmentListener.onEditAttachment(position, item);
                            });

                }
            }
            // Returning true reports the click as handled to FlexibleAdapter.
            return true;
        });
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Stores the file types and callbacks used by the dialog and click handlers. Any of them left
     * null is skipped by the checks in edit and delete, but the add and cancel callbacks are used
     * without such a check.
     */
    public void setAttachment(List<FileType> supportFileTypes, AddAttachmentListener addAttachmentListener, EditAttachmentListener editAttachmentListener, DeleteAttachmentListener deleteAttachmentListener, CancelAddAttachmentListener cancelAddAttachmentListener) {
        this.supportFileTypes = supportFileTypes;
        this.addAttachmentListener = addAttachmentListener;
        this.editAttachmentListener = editAttachmentListener;
        this.deleteAttachmentListener = deleteAttachmentListener;
        this.cancelAddAttachmentListener = cancelAddAttachmentListener;
    }

    public void setLocalization(ILocalization localization) {
        this.localization = localization;
    }

    /**
     * Keeps only items whose attachment has a non-null URI, which drops entries such as the add
     * tile that is built from a null argument.
     */
    public List<AttachmentItem> getPhotoParams() {
        return Stream.ofNullable(adapter.getCurrentItems())
                .map(AddedMessagePhotoItem::getPhotoParam)
                .filter(item -> Objects.nonNull(item.getUri()))
                .map(item -> item)
                .toList();
    }

    /**
     * Counts only the items kept by getPhotoParams, so a list that holds nothing but the add tile
     * can still report empty.
     */
    public boolean isEmpty() {
        return getPhotoParams().isEmpty();
    }

    /**
     * This also removes the add tile, so the next non-empty addCurrentAttachments call adds a new
     * one.
     */
    public void clear() {
        adapter.clear();
    }

    public void addCurrentAttachments(RequestManager requestManager, List<AttachmentItem> attachmentItems) {
        // One listener is shared by every tile in the batch. It removes the tile first and then
        // reports the removed attachment to the host with the position it had before removal.
        AddedMessagePhotoItem.OnDeleteListener onDeleteListener = position -> {
            AddedMessagePhotoItem item = adapter.getItem(position);
            adapter.removeItem(position);

            if (deleteAttachmentListener != null && item != null) {
                deleteAttachmentListener.onDeleteAttachment(position, item.getPhotoParam());
            }
        };

        List<AddedMessagePhotoItem> newItems = Stream.ofNullable(attachmentItems)
                .withoutNulls()
                .map(attachmentItem -> new AddedMessagePhotoItem(requestManager, attachmentItem, onDeleteListener))
                .toList();
        // Append the "add" placeholder item when the adapter is filled for the first time
        if (!newItems.isEmpty() && adapter.isEmpty()) {
            newItems.add(new AddedMessagePhotoItem(requestManager, new AttachmentItem(null, 0), onDeleteListener));
        }

        // Inserting at the main item count minus one keeps the add tile last. For example, with
        // two photos plus the tile (count 3), one new photo goes to index 2 and the tile moves to
        // index 3.
        adapter.addItems(adapter.getMainItemCount() - 1, newItems);
        LOGGER.debug("Adapter Item Count: {}, new item size: {}", adapter.getMainItemCount(), newItems.size());
        if (adapter.isEmpty()) {
            LOGGER.debug("No item can show");
        } else {
            LOGGER.debug("{} item can show", adapter.getMainItemCount());
        }
    }

    /**
     * The lambda maps each file type to a localized label, and any unmapped type gets an empty
     * string. The chosen type goes to the add listener, and dismissing the dialog calls the cancel
     * listener.
     */
    public void onSelectAddAttachment() {
        DialogBuilder.selectAttachmentDialog(getContext(), type -> {
            switch (type) {
                case PhotoGallery:
                    return localization.getTitle("Photo Library");
                case VideoGallery:
                    return localization.getTitle("Video Library");
                case DocumentPDF:
                    return localization.getTitle("Document");
                case CameraPhoto:
                    return localization.getTitle("Take Photo");
                case CameraVideo:
                    return localization.getTitle("Record Video");
                default:
                    return "";
            }
        }, supportFileTypes, addAttachmentListener::onAddAttachment, dialog -> {
            cancelAddAttachmentListener.onCancelAddAttachment();
        }).show();
    }

    /**
     * The new attachment is stored on the existing item before updateItem runs, and it is also
     * passed as the payload. shouldNotifyChange then decides whether a rotation alone causes a
     * rebind.
     */
    public void onEditAttachment(int position, AttachmentItem attachmentItem) {
        AddedMessagePhotoItem item = adapter.getItem(position);
        if (item != null) {
            item.setPhotoParam(attachmentItem);
            adapter.updateItem(position, item, attachmentItem);
        }
    }

    /**
     * This is the host-driven removal, and it works like the delete button's listener. Nothing
     * happens if the position holds no item, and the listener receives the position from before
     * removal.
     */
    public void onDeleteAttachment(int position) {
        LOGGER.info("Remove position {} item", position);
        AddedMessagePhotoItem item = adapter.getItem(position);
        if (item != null) {
            adapter.removeItem(position);

            adapter.notifyItemChanged(position);
            if (isEmpty()) {
                LOGGER.info("Adapter is empty");
            } else {
                LOGGER.info("Adapter isn't empty");
            }

            if (deleteAttachmentListener != null) {
                deleteAttachmentListener.onDeleteAttachment(position, item.getPhotoParam());
            }
        }
    }

    public interface AddAttachmentListener {
        void onAddAttachment(FileType fileType);
    }

    public interface EditAttachmentListener {
        void onEditAttachment(int position, AttachmentItem attachmentItem);
    }

    public interface DeleteAttachmentListener {
        void onDeleteAttachment(int position, AttachmentItem attachmentItem);
    }

    public interface CancelAddAttachmentListener {
        void onCancelAddAttachment();
    }
}
