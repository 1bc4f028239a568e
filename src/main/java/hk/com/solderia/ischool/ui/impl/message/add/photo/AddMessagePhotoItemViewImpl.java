/*
 * Builds a square attachment tile in code: an AttachmentView filling the frame, with a remove
 * button over its top-end corner. The list view that owns the tile registers Display,
 * RemoveClicked and ReleaseResources callbacks through the fluent methods. It drives the tile
 * through the package-private display, showRemove, hideRemove, releaseResources and setUpdated
 * calls. display(int) records the position, and a later tap on the remove button reports that same
 * position.
 */
package hk.com.solderia.ischool.ui.impl.message.add.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import hk.com.solderia.ischool.ui.message.add.photo.AddMessagePhotoItemView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.imageslider.AttachmentView;

/**
 * Attachment tile of the add-message grid: the attachment and a remove button in the corner.
 */
public class AddMessagePhotoItemViewImpl extends FrameLayout implements AddMessagePhotoItemView {

    private AttachmentView mAttachmentView;
    private ImageView mRemoveView;

    private Display mDisplay;
    private RemoveClicked mRemoveClicked;
    private ReleaseResources mReleaseResources;
    private Runnable mUpdated;

    /**
     * Position from the latest display(int) call, read by the remove button when tapped; it is 0
     * until the first display.
     */
    private int mPosition;

    public AddMessagePhotoItemViewImpl(Context context) {
        super(context);
        init(context);
    }

    public AddMessagePhotoItemViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddMessagePhotoItemViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by every constructor, so tiles built from XML and in code get the same children.
     */
    private void init(Context context) {
        int padding = Ui.convertDpToPixel(context, 4);
        setPadding(padding, padding, padding, padding);

        mAttachmentView = new AttachmentView(context);
        addView(mAttachmentView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mRemoveView = new ImageView(context);
        mRemoveView.setImageResource(android.R.drawable.ic_delete);
        // Added after the attachment view, so the remove button is drawn on top of it.
        addView(mRemoveView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        // Reads mPosition when the button is tapped, not when the listener is created, so a
        // rebound tile reports its current position.
        mRemoveView.setOnClickListener(v -> {
            if (mRemoveClicked != null) {
                mRemoveClicked.onRemoveClicked(mPosition);
            }
        });
    }

    /**
     * Tiles are square, as wide as the grid cell gives them.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored. A cell 300px wide yields an exact 300x300 tile.
        final int size = MeasureSpec.getSize(widthMeasureSpec);
        final int squareSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(squareSpec, squareSpec);
    }

    @Override
    public AddMessagePhotoItemView display(Display display) {
        mDisplay = display;
        return this;
    }

    @Override
    public AddMessagePhotoItemView removeClicked(RemoveClicked removeClicked) {
        mRemoveClicked = removeClicked;
        return this;
    }

    @Override
    public AddMessagePhotoItemView releaseResources(ReleaseResources releaseResources) {
        mReleaseResources = releaseResources;
        return this;
    }

    @Override
    public AttachmentView getAttachmentView() {
        return mAttachmentView;
    }

    @Override
    public void update() {
        if (mUpdated != null) {
            mUpdated.run();
        }
    }

    void setUpdated(Runnable updated) {
        mUpdated = updated;
    }

    /**
     * The position is stored before the callback runs, so a remove tap made during or after
     * binding uses it.
     */
    void display(int position) {
        mPosition = position;
        if (mDisplay != null) {
            mDisplay.onDisplay(position);
        }
    }

    void showRemove() {
        mRemoveView.setVisibility(VISIBLE);
    }

    void hideRemove() {
        // GONE also removes the button from layout, unlike INVISIBLE.
        mRemoveView.setVisibility(GONE);
    }

    void releaseResources() {
        if (mReleaseResources != null) {
            mReleaseResources.onReleaseResources();
        }
    }
}
