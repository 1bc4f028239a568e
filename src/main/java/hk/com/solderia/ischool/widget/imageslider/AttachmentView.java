/*
 * Builds an attachment tile in code as a FrameLayout with three layers. At the bottom is a
 * centre-cropped image filling the tile. Above it is a centred play icon, and on top is a
 * single-line white file name on a half-transparent black bar at the bottom edge. Callers load the
 * picture into getImageView themselves and switch the two overlays with isVideo and setFilename.
 * Both overlays start hidden.
 */
package hk.com.solderia.ischool.widget.imageslider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Tile of one attachment: its image, a play mark for videos and an optional file name.
 */
public class AttachmentView extends FrameLayout {

    private ImageView mImageView;
    private ImageView mPlayView;
    private TextView mFilenameView;

    public AttachmentView(Context context) {
        super(context);
        init(context);
    }

    public AttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AttachmentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors run this, so the children exist however the view is created. The add
     * order sets the drawing order, with the image at the back.
     */
    private void init(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mPlayView = new ImageView(context);
        mPlayView.setImageResource(android.R.drawable.ic_media_play);
        // Stays GONE until isVideo(true) is called.
        mPlayView.setVisibility(GONE);
        addView(mPlayView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mFilenameView = new TextView(context);
        mFilenameView.setTextColor(Color.WHITE);
        mFilenameView.setBackgroundColor(0x80000000);
        mFilenameView.setSingleLine(true);
        mFilenameView.setVisibility(GONE);
        addView(mFilenameView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public ImageView getImageView() {
        return mImageView;
    }

    public void isVideo(boolean isVideo) {
        mPlayView.setVisibility(isVideo ? VISIBLE : GONE);
    }

    /**
     * The text is always replaced; isVisible alone decides whether the bar shows, so passing false
     * with a name keeps the bar hidden.
     */
    public void setFilename(boolean isVisible, String filename) {
        mFilenameView.setText(filename);
        mFilenameView.setVisibility(isVisible ? VISIBLE : GONE);
    }
}
