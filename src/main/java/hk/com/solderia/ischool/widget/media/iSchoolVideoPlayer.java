/*
 * A video player that shows a thumbnail and hides its title and back button while inline. The
 * fullscreen button opens a fullscreen window, and the fullscreen callback shows those controls,
 * unmutes the shared manager and sets the title. Leaving fullscreen hides them again.
 */
package hk.com.solderia.ischool.widget.media;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.RequestManager;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import hk.com.solderia.ischool.ui.R;

public class iSchoolVideoPlayer extends StandardGSYVideoPlayer {

    private AppCompatImageView thumbImage;

    public iSchoolVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ischool_video_player;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        // Found after super.init, which inflates the layout returned by getLayoutId.
        thumbImage = findViewById(R.id.thumbImage);

        // Set the fullscreen player UI depend on the current media displayed mode
        showFullScreenUI(false);

        setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onPrepared(String s, Object... objects) {
                super.onPrepared(s, objects);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);

                showFullScreenUI(true);

                // Unmute the current video
                GSYVideoManager.instance().setNeedMute(false);

                // set video title
                getCurrentPlayer().getTitleTextView().setText((String)objects[0]);
            }
            //全屏幕按键处理退出全屏
            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);

                showFullScreenUI(false);
            }
        });

        setShowPauseCover(false);

        setRotateViewAuto(true);

        setRotateWithSystem(true);

        // Show full screen animation
        setShowFullAnimation(true);

        // Replaces the default fullscreen click handler; both flags are true, passing the
        // action-bar and status-bar options to the fullscreen window.
        getFullscreenButton().setOnClickListener(v -> {
            this.startWindowFullscreen(this.getContext(), true, true);
        });
    }

    /**
     * Loads a half-resolution version first and shows the placeholder until an image is ready.
     */
    public void setThumbnail(RequestManager glide, String imageUrl) {

        glide
                .asBitmap()
                .load(imageUrl)
                .thumbnail(0.5f)
                .placeholder(R.drawable.image_placeholder)
                .into(thumbImage);
    }

    /**
     * Only the back button and title change; GONE removes them from the layout, so inline mode
     * keeps no space for them.
     */
    private void showFullScreenUI(boolean full) {
        if (full) {
            mBackButton.setVisibility(VISIBLE);
            mTitleTextView.setVisibility(VISIBLE);
        } else {
            mBackButton.setVisibility(GONE);
            mTitleTextView.setVisibility(GONE);
        }
    }
}
