/*
 * Shows a swipeable full-screen gallery of images, PDFs and videos passed in an Intent, then
 * returns the page the user was on. onCreate reads the items, the start position and the dialog
 * texts from extras and puts the window in immersive mode. It then builds a ViewPager whose
 * adapter creates one FullScreenImageView per page and binds it by file type. The lifecycle
 * callbacks forward pause, resume, destroy and back presses to the shared video manager, so
 * playback follows the screen. The injected HTTP client serves both the PDF downloads and the
 * share dialog.
 */
package hk.com.solderia.ischool.widget.imageslider.fullscreens;

import static java.util.Objects.requireNonNull;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.transition.Explode;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import hk.com.solderia.backend.CustomBackendApplication;
import hk.com.solderia.backend.activities.AbstractBaseActivity;
import hk.com.solderia.backend.communication.OkHttpUtils;
import hk.com.solderia.backend.system.localization.ILocalization;
import hk.com.solderia.ischool.ui.R;
import hk.com.solderia.ischool.ui.databinding.ActivityFullScreenImageViewerBinding;
import hk.com.solderia.ischool.util.DialogBuilder;

import j$.util.Objects;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

public class FullScreenImageViewerActivity extends AbstractBaseActivity<CustomBackendApplication> {

    /**
     * Intent extra keys. IMAGE_ITEMS holds a Parcelable array of FullScreenImageItem, and POSITION
     * is used both for the start page and for the result.
     */
    public static final String IMAGE_ITEMS = "FullScreenImageItems";

    public static final String POSITION = "Position";

    public static final String SHARE_HINT = "ShareHint";

    public static final String ASK_PASSWORD_MSG = "AskPasswordMsg";

    public static final String INVALID_PASSWORD_TITLE = "InvalidPasswordTitle";

    public static final String INVALID_PASSWORD_MSG = "InvalidPasswordMsg";

    public static final String ERROR_MSG = "ErrorMsg";

    private @Nullable
    ActivityFullScreenImageViewerBinding binding;

    /**
     * Filled by the members injector, which writes these two fields directly, so they must not be
     * private.
     */
    @Inject
    ILocalization localization;

    @Inject
    OkHttpClient okHttpClient;

    /**
     * Texts read from the Intent in onCreate. Each is null if its extra is missing, and each is
     * passed unchanged to every page.
     */
    private @Nullable
    String shareHint;

    private @Nullable
    String askPasswordMsg;

    private @Nullable
    String invalidPasswordTitle;

    private @Nullable
    String invalidPasswordMsg;

    private @Nullable
    String errorMsg;

    /**
     * Adapter over the fixed item list. As an inner class it reads the activity's text fields and
     * injected client each time a page is created.
     */
    class FullScreenPagerAdapter extends PagerAdapter {

        /**
         * The layout resource id is reused as a unique key for the position tag on each page.
         */
        private final int TAG_POSITION_KEY = R.layout.fullscreen_image_item;

        private final @Nullable
        List<FullScreenImageItem> items;

        private final RequestManager requestManager;

        private final RequestBuilder<Bitmap> requestBuilder;

        private final FullScreenImageView.ShareListener shareListener;

        FullScreenPagerAdapter(@Nullable List<FullScreenImageItem> items,
                               @NonNull final RequestManager requestManager,
                               @NonNull final RequestBuilder<Bitmap> requestBuilder,
                               @NonNull final FullScreenImageView.ShareListener shareListener) {
            this.items = items;
            this.requestManager = requestManager;
            this.requestBuilder = requestBuilder;
            this.shareListener = shareListener;
        }

        @Override
        public int getCount() {
            return requireNonNull(items).size();
        }

        /**
         * Returns null instead of throwing when the list is missing or the index is outside 0 to
         * size-1.
         */
        private @Nullable
        FullScreenImageItem getItem(int position) {
            if (Objects.nonNull(items) && items.size() > position && (position >= 0)) {
                return items.get(position);
            } else {
                return null;
            }
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            if (Objects.nonNull(object) && object instanceof View) {
                final View view = (View) object;
                // A page view is kept only if the list still holds the same item instance,
                // compared by reference, at the position tagged on the view. Otherwise
                // POSITION_NONE makes the pager destroy and recreate it. Example: a view tagged
                // position 2 with item A stays only while index 2 is still A.
                return (view.getTag() == getItem((int) view.getTag(TAG_POSITION_KEY))) ? POSITION_UNCHANGED : POSITION_NONE;
            } else {
                return super.getItemPosition(object);
            }
        }

        @Override
        public @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new view is created for every page; nothing is reused across positions.
            final FullScreenImageView fullScreenImageView = new FullScreenImageView(container.getContext());
            container.addView(fullScreenImageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            final FullScreenImageItem item = requireNonNull(items).get(position);
            // Type checks run in this order, and a file type that matches none of them falls
            // through to the thumbnail.
            if (item.isImage()) {
                fullScreenImageView.bindImage(item, requestBuilder);
            } else if (item.isPDF()) {
                // The PDF is downloaded through OkHttpUtils with the injected client, and bindPDF
                // handles the progress dialog and errors.
                fullScreenImageView.bindPDF(item, OkHttpUtils.download(application, okHttpClient,
                        application.getApplicationId(), item.getUrl()), askPasswordMsg, invalidPasswordTitle, invalidPasswordMsg, errorMsg);
            } else if (item.isVideo()) {
                fullScreenImageView.bindVideo(item, requestManager, position);
            } else {
                fullScreenImageView.bindThumbnail(item, requestBuilder);
            }

            fullScreenImageView.bindDesc(item);
            fullScreenImageView.bind(item, shareHint, shareListener);
            // getItemPosition reads both tags back: the item itself and, under TAG_POSITION_KEY,
            // its index.
            fullScreenImageView.setTag(item);
            fullScreenImageView.setTag(TAG_POSITION_KEY, position);

            return fullScreenImageView;
        }

        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Resets zoom whenever the pager reports this page as primary, so a zoomed image does
            // not stay zoomed when shown again.
            super.setPrimaryItem(container, position, object);
            ((FullScreenImageView) object).resetScale();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            final FullScreenImageView fullScreenImageView = (FullScreenImageView) object;
            // Releases Glide and the player before the view is detached.
            fullScreenImageView.unbind(requestManager);
            container.removeView(fullScreenImageView);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this runs ahead of
        // super.onCreate and setContentView.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        getWindow().setEnterTransition(new Explode());
        getWindow().setExitTransition(new Explode());

        super.onCreate(savedInstanceState);
        setContentView((binding = ActivityFullScreenImageViewerBinding.inflate(getLayoutInflater())).getRoot());

        final Intent intent = getIntent();
        shareHint = intent.getStringExtra(SHARE_HINT);
        askPasswordMsg = intent.getStringExtra(ASK_PASSWORD_MSG);
        invalidPasswordTitle = intent.getStringExtra(INVALID_PASSWORD_TITLE);
        invalidPasswordMsg = intent.getStringExtra(INVALID_PASSWORD_MSG);
        errorMsg = intent.getStringExtra(ERROR_MSG);
        // Defaults to the first page; ViewPager clamps an out-of-range value to the existing
        // pages.
        final int position = intent.getIntExtra(POSITION, 0);
        // A missing array extra gives an empty list. Each element is cast, so a Parcelable of any
        // other type throws here.
        final List<FullScreenImageItem> items = Stream.ofNullable(
                intent.getParcelableArrayExtra(IMAGE_ITEMS))
                .map(parcelable -> (FullScreenImageItem) parcelable)
                .toList();

        // Immersive sticky mode hides the status and navigation bars and lays content out behind
        // them; bindPDF re-applies the same flags after its progress dialog closes.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY |
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_FULLSCREEN |
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        final RequestManager requestManager = Glide.with(this);
        final RequestBuilder<Bitmap> requestBuilder = requestManager.asBitmap();
        // Shares a single URL through the share dialog, using the injected client and
        // localization.
        final FullScreenImageView.ShareListener shareListener = shareUrl ->
                DialogBuilder.share(this, okHttpClient, localization,
                        application.getApplicationId(), Collections.singletonList(shareUrl));
        final FullScreenPagerAdapter adapter = new FullScreenPagerAdapter(items, requestManager, requestBuilder, shareListener);
        requireNonNull(binding).viewPager.setAdapter(adapter);
        // Set after the adapter, so the position is checked against the real page count.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int selectedPosition) {
                // Stop a video of this viewer that is still playing when the page changes
                if (GSYVideoManager.instance().getPlayPosition() >= 0
                        && FullScreenImageView.TAG.equals(GSYVideoManager.instance().getPlayTag())
                        && !GSYVideoManager.isFullState(FullScreenImageViewerActivity.this)) {
                    // Releases the player and asks the adapter to rebind, which calls
                    // getItemPosition for each live page.
                    GSYVideoManager.releaseAllVideos();
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int scrolledPosition, float positionOffset, int positionOffsetPixels) {
            }
        });

        // Closing returns RESULT_OK with the page now showing under POSITION.
        binding.btnCancel.setOnClickListener(v -> {
            final Intent returnIntent = new Intent();
            returnIntent.putExtra(POSITION, binding.viewPager.getCurrentItem());
            setResult(RESULT_OK, returnIntent);
            finish();
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause, resume and release of the shared video manager follow the activity's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If the video player is in its full-window mode, back first leaves that mode instead of
        // closing the activity.
        if (GSYVideoManager.backFromWindowFull(this))
            return;
        super.onBackPressed();
    }

}
