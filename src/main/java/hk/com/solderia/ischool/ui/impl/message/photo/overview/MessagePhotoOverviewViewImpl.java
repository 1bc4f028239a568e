/*
 * Shows a message's photos in one of two layouts from one inflated resource: a lone photo inside
 * an aspect-ratio wrapper when the count is one, or a pair of image views plus a "+N" label when
 * it is more than one. Callers set the count first with setPhotoCount, which picks the layout and
 * blanks all three images, then load pictures into the visible views through Glide. That stored
 * count also decides which view onMeasure and the display-size getters report. Setters post their
 * work through Ui.runOnUiThread and return this so calls can be chained.
 */
package hk.com.solderia.ischool.ui.impl.message.photo.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;

import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.message.photo.overview.MessagePhotoOverviewView;
import hk.com.solderia.ischool.util.Ui;
import hk.com.solderia.ischool.widget.AspectRatioLayout;

public class MessagePhotoOverviewViewImpl extends FrameLayout implements MessagePhotoOverviewView {

    public MessagePhotoOverviewViewImpl(Context context) {
        super(context);
        init(context);
    }

    public MessagePhotoOverviewViewImpl(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MessagePhotoOverviewViewImpl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MessagePhotoOverviewViewImpl(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private AspectRatioLayout mSinglePhotoWrapper;
    private ImageView mSinglePhotoView;

    private View mDoublePhotoWrapper;
    private ImageView mDoublePhotoFirstView;
    private ImageView mDoublePhotoSecondView;
    private TextView mRemainingCountView;

    /**
     * Both callbacks stay null until a caller registers them, so every use below checks for null
     * first.
     */
    private PhotoMeasured mPhotoMeasured;
    private PhotoClicked mPhotoClicked;

    /**
     * Starts at zero, so onMeasure reports nothing and both size getters return 0 until
     * setPhotoCount has run; it is written only inside the posted runnable.
     */
    private int mPhotoCount;

    /**
     * Called from every constructor; inflating with attachToRoot true makes the layout's views
     * children of this FrameLayout, so findViewById can locate them here.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.message_photo_overview, this, true);
        mSinglePhotoWrapper = findViewById(R.id.message_photo_overview_single_photo_wrapper);
        mSinglePhotoView = findViewById(R.id.message_photo_overview_single_photo);
        mDoublePhotoWrapper = findViewById(R.id.message_photo_overview_double_photo_wrapper);
        mDoublePhotoFirstView = findViewById(R.id.message_photo_overview_double_photo_first);
        mDoublePhotoSecondView = findViewById(R.id.message_photo_overview_double_photo_second);
        mRemainingCountView = findViewById(R.id.message_photo_overview_double_photo_remaining_count);

        // The single photo and the first photo of the pair both report index 0, and the second of
        // the pair reports 1; no listener is set on the count label.
        mSinglePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoClicked != null) {
                    mPhotoClicked.onPhotoClicked(0);
                }
            }
        });
        mDoublePhotoFirstView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoClicked != null) {
                    mPhotoClicked.onPhotoClicked(0);
                }
            }
        });
        mDoublePhotoSecondView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoClicked != null) {
                    mPhotoClicked.onPhotoClicked(1);
                }
            }
        });
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent measure runs first so the children already carry measured sizes when they are
        // read below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mPhotoMeasured != null) {
            int width = 0;
            int height = 0;
            // A count of zero or less returns before the callback, so listeners only hear about a
            // size when a photo view is in use.
            if (mPhotoCount == 1) {
                width = mSinglePhotoView.getMeasuredWidth();
                height = mSinglePhotoView.getMeasuredHeight();
            } else if (mPhotoCount > 1) {
                // In the pair layout only the first view's size is reported.
                width = mDoublePhotoFirstView.getMeasuredWidth();
                height = mDoublePhotoFirstView.getMeasuredHeight();
            } else {
                return;
            }
            mPhotoMeasured.photoMeasured(width, height);
        }
    }

    @Override
    public MessagePhotoOverviewView photoMeasured(PhotoMeasured photoMeasured) {
        this.mPhotoMeasured = photoMeasured;
        return this;
    }

    @Override
    public MessagePhotoOverviewView photoClicked(PhotoClicked photoClicked) {
        this.mPhotoClicked = photoClicked;
        return this;
    }

    @Override
    public MessagePhotoOverviewView setPhotoCount(final int count) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPhotoCount = count;

                // For count 5 the single wrapper is GONE, the pair is VISIBLE and remainingCount
                // is 3, so "+3" shows; for count 2 remainingCount is 0 and the label goes
                // INVISIBLE, which keeps its space in the layout.
                final int singleWrapperVisibility = count == 1 ? VISIBLE : GONE;
                final int doubleWrapperVisibility = count > 1 ? VISIBLE : GONE;

                final int remainingCount = count - 2;
                final int remainingVisibility = remainingCount > 0 ? VISIBLE : INVISIBLE;
                final String text = "+" + remainingCount;

                mSinglePhotoWrapper.setVisibility(singleWrapperVisibility);
                mDoublePhotoWrapper.setVisibility(doubleWrapperVisibility);
                mRemainingCountView.setVisibility(remainingVisibility);
                mRemainingCountView.setText(text);

                // Blanking all three views keeps pictures from an earlier count on screen only
                // until the new loads arrive, not after.
                mSinglePhotoView.setImageResource(0);
                mDoublePhotoFirstView.setImageResource(0);
                mDoublePhotoSecondView.setImageResource(0);
            }
        });
        return this;
    }

    @Override
    public MessagePhotoOverviewView setSinglePhotoAspectRatio(final int width, final int height) {
        Ui.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The ratio is height over width, so a 400 by 300 photo gives 0.75.
                mSinglePhotoWrapper.setRatio((float) height / width);
            }
        });
        return this;
    }

    @Override
    public MessagePhotoOverviewView setSinglePhoto(final RequestManager requestManager, final String url, final int width, final int height) {
        // A half-size thumbnail is shown while the full request loads; override fixes the decoded
        // size, and fitCenter keeps the whole photo visible in the single layout.
        Ui.runOnUiThread(() -> requestManager
                .load(url)
                .thumbnail(0.5f)
                .override(width, height)
                .fitCenter()
                .into(mSinglePhotoView));
        return this;
    }

    @Override
    public MessagePhotoOverviewView setDoublePhotoFirst(final RequestManager requestManager, final String url, final int width, final int height) {
        // The pair views use centerCrop instead, so each photo fills its cell and the edges may be
        // cut.
        Ui.runOnUiThread(() -> requestManager
                .load(url)
                .thumbnail(0.5f)
                .override(width, height)
                .centerCrop()
                .into(mDoublePhotoFirstView));
        return this;
    }

    @Override
    public MessagePhotoOverviewView setDoublePhotoSecond(final RequestManager requestManager, final String url, final int width, final int height) {
        Ui.runOnUiThread(() -> requestManager
                .load(url)
                .thumbnail(0.5f)
                .override(width, height)
                .centerCrop()
                .into(mDoublePhotoSecondView));
        return this;
    }

    @Override
    public void cancel(final RequestManager requestManager) {
        // With a null request manager nothing is cleared; otherwise all three views are cleared
        // whatever the current count.
        Ui.runOnUiThread(() -> {
            if (requestManager != null) {
                requestManager.clear(mSinglePhotoView);
                requestManager.clear(mDoublePhotoFirstView);
                requestManager.clear(mDoublePhotoSecondView);
            }
        });
    }

    /**
     * Uses the laid-out width rather than the measured width that onMeasure reports, so it returns
     * 0 before the first layout pass.
     */
    @Override
    public int getPhotoDisplayWidth() {
        if (mPhotoCount == 1) {
            return mSinglePhotoView.getWidth();
        } else if (mPhotoCount > 1) {
            return mDoublePhotoFirstView.getWidth();
        }
        return 0;
    }

    @Override
    public int getPhotoDisplayHeight() {
        if (mPhotoCount == 1) {
            return mSinglePhotoView.getHeight();
        } else if (mPhotoCount > 1) {
            return mDoublePhotoFirstView.getHeight();
        }
        return 0;
    }
}
