// Stand-in for the GSYVideoPlayer library (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.listener.GSYStateUiListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;

/**
 * A player view: inflates getLayoutId() into itself, binds the widgets found by their ids (start,
 * loading, progress, current, total, fullscreen, layout_top, layout_bottom, back, title, thumb,
 * surface_container; each optional), and drives the shared GSYVideoManager playback through the
 * CURRENT_STATE_* states. A fullscreen or small-window copy is a new instance of the same class
 * added to the activity's content view, taking over the playback until it is closed.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout implements GSYMediaPlayerListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    /**
     * The library also defines a buffering state between playing and pause, which this stub leaves
     * out, so once playback has started no state here shows loading.
     */
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final long DISMISS_CONTROL_MS = 2500;

    // All fields live here: subclass field initializers would run after init(Context).
    protected Context mContext;
    protected AudioManager mAudioManager;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mOriginUrl;
    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected int mPlayPosition = -1;
    protected long mSeekOnStart = -1;
    protected long mCurrentPosition;
    protected long mSaveChangeViewTIme;
    protected boolean mHadPlay;
    protected boolean mHadSeekTouch;
    protected boolean mCache;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mShowFullAnimation;
    protected boolean mShowPauseCover = true;
    protected boolean mRotateViewAuto;
    protected boolean mRotateWithSystem;
    protected boolean mNeedOrientationUtils = true;
    protected boolean mIsTouchWiget = true;
    protected boolean mShowDragProgressTextOnSeekBar;
    protected boolean mReleaseWhenLossAudio = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected GSYStateUiListener mGsyStateUiListener;

    protected View mStartButton;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;
    protected TextView mTitleTextView;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ViewGroup mThumbImageViewLayout;
    protected ViewGroup mTextureViewContainer;
    private FrameLayout mTextureHolder;
    private TextureView mTextureView;
    private ImageView mPauseCoverView;

    private int mOrientationBeforeFull = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    private float mDownX;
    private long mTouchSeekTime = -1;

    protected final AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> {
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            if (mReleaseWhenLossAudio) {
                GSYVideoManager.releaseAllVideos();
            } else {
                onVideoPause();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            onVideoPause();
        }
    };

    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                if (!mHadSeekTouch) {
                    setTextAndProgress();
                }
                postDelayed(this, PROGRESS_INTERVAL_MS);
            }
        }
    };

    private final Runnable dismissControlTask = () -> {
        if (mCurrentState == CURRENT_STATE_PLAYING && !mHadSeekTouch) {
            hideAllWidget();
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);

        mStartButton = findViewByName("start");
        mLoadingProgressBar = findViewByName("loading");
        mProgressBar = findViewByName("progress");
        mCurrentTimeTextView = findViewByName("current");
        mTotalTimeTextView = findViewByName("total");
        mTitleTextView = findViewByName("title");
        mFullscreenButton = findViewByName("fullscreen");
        mBackButton = findViewByName("back");
        mTopContainer = findViewByName("layout_top");
        mBottomContainer = findViewByName("layout_bottom");
        mThumbImageViewLayout = findViewByName("thumb");
        mTextureViewContainer = findViewByName("surface_container");

        if (mStartButton != null) {
            mStartButton.setOnClickListener(v -> clickStartIcon());
        }
        if (mProgressBar != null) {
            mProgressBar.setOnSeekBarChangeListener(this);
        }
        if (mFullscreenButton != null) {
            mFullscreenButton.setOnClickListener(v -> startWindowFullscreen(getContext(), true, true));
        }
        if (mBackButton != null) {
            mBackButton.setOnClickListener(v -> {
                if (mIfCurrentIsFullscreen) {
                    clearFullscreenLayout();
                }
            });
        }
        if (mThumbImageViewLayout != null) {
            mThumbImageViewLayout.setOnClickListener(v -> clickStartIcon());
        }
        if (mTextureViewContainer != null) {
            mTextureViewContainer.setOnTouchListener(this::onSurfaceTouch);
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    @SuppressWarnings("unchecked")
    private <T extends View> T findViewByName(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id != 0 ? (T) findViewById(id) : null;
    }

    /** Sets what to play; shown in the NORMAL state until startPlayLogic. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        // The library refuses the call and returns false when this player owns the playback and a
        // fullscreen or small-window change happened within its short delay; this stub never
        // refuses and always returns true.
        mOriginUrl = url;
        mUrl = url;
        // The MediaPlayer engine streams the url; cacheWithPlay is kept only as a setting.
        mCache = cacheWithPlay;
        mTitle = title;
        if (mTitleTextView != null) {
            mTitleTextView.setText(title);
        }
        if (mCurrentState != CURRENT_STATE_NORMAL) {
            setStateAndUi(CURRENT_STATE_NORMAL);
        }
        return true;
    }

    /** Stops and frees the playback if this player owns it. */
    public void release() {
        if (isCurrentMediaListener()) {
            GSYVideoManager.releaseAllVideos();
        }
    }

    /** Starts playing the url from the beginning (or from setSeekOnStart). */
    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        GSYVideoManager manager = getGSYVideoManager();
        if (manager.listener() != null && manager.listener() != this) {
            manager.listener().onCompletion();
        }
        manager.setListener(this);
        manager.setPlayTag(mPlayTag);
        manager.setPlayPosition(mPlayPosition);
        mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        addTextureView();
        setStateAndUi(CURRENT_STATE_PREPAREING);
        manager.prepare(mContext, mUrl);
    }

    /** Starts the prepared (or paused) engine, seeking first to any setSeekOnStart position. */
    protected void startAfterPrepared() {
        getGSYVideoManager().start();
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        mHadPlay = true;
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    protected void clickStartIcon() {
        // The library reports these clicks to the VideoAllCallBack (start, stop and resume, with
        // fullscreen variants) and may ask for confirmation before playing on a mobile network;
        // this stub sends no callback and never asks.
        if (mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR
                || mCurrentState == CURRENT_STATE_AUTO_COMPLETE) {
            startPlayLogic();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume(false);
        }
    }

    /** Enters a state: runs its playback side, updates the widgets, then tells the state listener. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(progressTask);
        removeCallbacks(dismissControlTask);
        switch (state) {
            case CURRENT_STATE_NORMAL:
            case CURRENT_STATE_ERROR:
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().releaseMediaPlayer();
                }
                break;
            case CURRENT_STATE_PREPAREING:
                resetProgressAndTime();
                break;
            case CURRENT_STATE_PLAYING:
                removePauseCover();
                post(progressTask);
                postDelayed(dismissControlTask, DISMISS_CONTROL_MS);
                break;
            case CURRENT_STATE_PAUSE:
                showPauseCover();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (mProgressBar != null) {
                    mProgressBar.setProgress(mProgressBar.getMax());
                }
                if (mCurrentTimeTextView != null && mTotalTimeTextView != null) {
                    mCurrentTimeTextView.setText(mTotalTimeTextView.getText());
                }
                break;
            default:
                break;
        }
        resolveUIState(state);
        if (mGsyStateUiListener != null) {
            mGsyStateUiListener.onStateChanged(state);
        }
    }

    /** Shows the widgets of a state (see StandardGSYVideoPlayer). */
    protected abstract void resolveUIState(int state);

    protected abstract void hideAllWidget();

    protected abstract void updateStartImage();

    /** Shows the controls again after a tap, or hides them when they are shown. */
    protected abstract void onClickUiToggle();

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Adds the surface the engine draws video frames on, sized to the video's aspect ratio. */
    protected void addTextureView() {
        if (mTextureViewContainer == null) {
            return;
        }
        if (mTextureHolder == null) {
            mTextureHolder = new FrameLayout(getContext());
            mTextureHolder.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> fitTextureView());
            mTextureViewContainer.addView(mTextureHolder, 0, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mTextureHolder.removeAllViews();
        mPauseCoverView = null;
        mTextureView = new TextureView(getContext());
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().setDisplay(new Surface(surface));
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                if (isCurrentMediaListener()) {
                    getGSYVideoManager().setDisplay(null);
                }
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
        mTextureHolder.addView(mTextureView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        fitTextureView();
    }

    private void fitTextureView() {
        int videoWidth = getGSYVideoManager().getCurrentVideoWidth();
        int videoHeight = getGSYVideoManager().getCurrentVideoHeight();
        if (mTextureView == null || videoWidth <= 0 || videoHeight <= 0 || mTextureHolder.getWidth() == 0) {
            return;
        }
        float scale = Math.min(mTextureHolder.getWidth() / (float) videoWidth, mTextureHolder.getHeight() / (float) videoHeight);
        int width = Math.round(videoWidth * scale);
        int height = Math.round(videoHeight * scale);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mTextureView.getLayoutParams();
        if (params.width != width || params.height != height) {
            params.width = width;
            params.height = height;
            mTextureView.setLayoutParams(params);
        }
    }

    private void showPauseCover() {
        if (!mShowPauseCover || mTextureView == null || !mTextureView.isAvailable()) {
            return;
        }
        removePauseCover();
        mPauseCoverView = new ImageView(getContext());
        mPauseCoverView.setImageBitmap(mTextureView.getBitmap());
        mTextureHolder.addView(mPauseCoverView, new FrameLayout.LayoutParams((FrameLayout.LayoutParams) mTextureView.getLayoutParams()));
    }

    private void removePauseCover() {
        if (mPauseCoverView != null) {
            mTextureHolder.removeView(mPauseCoverView);
            mPauseCoverView = null;
        }
    }

    private void setTextAndProgress() {
        long position = getCurrentPositionWhenPlaying();
        long duration = getDuration();
        if (mProgressBar != null && duration > 0) {
            mProgressBar.setProgress((int) (position * 100 / duration));
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(position));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(duration));
        }
    }

    protected void resetProgressAndTime() {
        if (mProgressBar != null) {
            mProgressBar.setProgress(0);
            mProgressBar.setSecondaryProgress(0);
        }
        if (mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(0));
        }
        if (mTotalTimeTextView != null) {
            mTotalTimeTextView.setText(CommonUtil.stringForTime(0));
        }
    }

    // ---- engine events (GSYMediaPlayerListener) ----

    @Override
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        startAfterPrepared();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onPrepared");
            mVideoAllCallBack.onPrepared(mOriginUrl, mTitle, this);
        }
    }

    @Override
    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        releaseNetWorkState();
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        mHadPlay = false;
    }

    /** Playback was taken away (another player started, or all were released). */
    @Override
    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        if (mContext instanceof Activity) {
            ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        releaseNetWorkState();
        mHadPlay = false;
    }

    @Override
    public void onError(int what, int extra) {
        // The library also reports the error to onPlayError of the VideoAllCallBack; this stub
        // only logs it and enters the error state.
        Debuger.printfWarning("onError " + what + " " + extra + " " + mUrl);
        setStateAndUi(CURRENT_STATE_ERROR);
    }

    @Override
    public void onVideoSizeChanged() {
        fitTextureView();
    }

    @Override
    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING && getGSYVideoManager().getPlayer() != null) {
            mCurrentPosition = getGSYVideoManager().getCurrentPosition();
            getGSYVideoManager().getPlayer().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    @Override
    public void onVideoResume(boolean seek) {
        if (mCurrentState == CURRENT_STATE_PAUSE && mHadPlay && getGSYVideoManager().getPlayer() != null) {
            if (seek && mCurrentPosition > 0) {
                getGSYVideoManager().seekTo(mCurrentPosition);
            }
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Nothing to release: this stand-in keeps no network-change watcher. */
    protected void releaseNetWorkState() {
    }

    // ---- seek bar and touch ----

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only a drag by the user reports; the progress timer's own updates do not.
        if (fromUser) {
            showDragProgressTextOnSeekBar(true, progress);
        }
    }

    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        if (fromUser && mShowDragProgressTextOnSeekBar && mCurrentTimeTextView != null) {
            mCurrentTimeTextView.setText(CommonUtil.stringForTime(progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mHadSeekTouch = true;
        removeCallbacks(dismissControlTask);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * getDuration() / 100);
        }
        mHadSeekTouch = false;
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(dismissControlTask, DISMISS_CONTROL_MS);
        }
    }

    /** A tap on the video surface toggles the controls; with setIsTouchWiget(true) a horizontal drag seeks. */
    private boolean onSurfaceTouch(View surface, MotionEvent event) {
        // The library also changes volume or brightness on vertical drags and shows a dialog while
        // seeking by drag; this stub handles only horizontal seeking and shows the target time
        // only in the current-time text.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mTouchSeekTime = -1;
                return true;
            case MotionEvent.ACTION_MOVE:
                float deltaX = event.getX() - mDownX;
                if (mIsTouchWiget && isInPlayingState() && isCurrentMediaListener() && getWidth() > 0
                        && Math.abs(deltaX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    long duration = getDuration();
                    long seekTime = getCurrentPositionWhenPlaying() + (long) (deltaX / getWidth() * duration);
                    mTouchSeekTime = Math.max(0, Math.min(duration, seekTime));
                    if (mCurrentTimeTextView != null) {
                        mCurrentTimeTextView.setText(CommonUtil.stringForTime(mTouchSeekTime));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mTouchSeekTime >= 0) {
                    getGSYVideoManager().seekTo(mTouchSeekTime);
                    mTouchSeekTime = -1;
                } else {
                    surface.performClick();
                    onClickUiToggle();
                }
                return true;
            default:
                return false;
        }
    }

    protected void restartDismissControlTimer() {
        removeCallbacks(dismissControlTask);
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            postDelayed(dismissControlTask, DISMISS_CONTROL_MS);
        }
    }

    // ---- fullscreen and small window ----

    /** Shows a copy of this player over the whole activity; from the fullscreen copy it goes back. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        if (mIfCurrentIsFullscreen) {
            clearFullscreenLayout();
            return this;
        }
        Activity activity = CommonUtil.getActivityContext(context);
        if (activity == null) {
            return null;
        }
        // The library first removes any fullscreen copy already shown; this stub adds a new copy
        // each time it is called from the inline player.
        GSYBaseVideoPlayer full = newWindowPlayer(activity, GSYVideoManager.FULLSCREEN_ID,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        full.mIfCurrentIsFullscreen = true;
        if (actionBar && activity instanceof AppCompatActivity) {
            ActionBar bar = ((AppCompatActivity) activity).getSupportActionBar();
            if (bar != null) {
                bar.hide();
            }
        }
        if (statusBar) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mOrientationBeforeFull = activity.getRequestedOrientation();
        GSYVideoManager manager = getGSYVideoManager();
        if (mNeedOrientationUtils && mRotateViewAuto && manager.getCurrentVideoWidth() > manager.getCurrentVideoHeight()) {
            activity.setRequestedOrientation(mRotateWithSystem
                    ? ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        if (mShowFullAnimation) {
            full.setAlpha(0f);
            full.animate().alpha(1f).start();
        }
        mSaveChangeViewTIme = System.currentTimeMillis();
        if (full.mVideoAllCallBack != null) {
            Debuger.printfLog("onEnterFullscreen");
            full.mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        }
        return full;
    }

    /** Shows a copy of this player of the given size at the bottom end of the activity. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        Activity activity = CommonUtil.getActivityContext(getContext());
        if (activity == null) {
            return null;
        }
        // actionBar and statusBar are ignored here; the library uses them to offset the window for
        // those bars, removes any small window already shown and lets the user drag the new one,
        // and this stub does none of this.
        return newWindowPlayer(activity, GSYVideoManager.SMALL_ID,
                new FrameLayout.LayoutParams(size.x, size.y, Gravity.BOTTOM | Gravity.END));
    }

    private GSYBaseVideoPlayer newWindowPlayer(Activity activity, int id, FrameLayout.LayoutParams params) {
        GSYBaseVideoPlayer copy;
        try {
            copy = getClass().getConstructor(Context.class, AttributeSet.class).newInstance(activity, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot copy " + getClass().getName(), e);
        }
        copy.setId(id);
        cloneParams(this, copy);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(copy, params);

        GSYVideoManager manager = getGSYVideoManager();
        if (isCurrentMediaListener()) {
            manager.setLastListener(this);
            manager.setListener(copy);
            removeCallbacks(progressTask);
            removeCallbacks(dismissControlTask);
            copy.addTextureView();
        }
        copy.setStateAndUi(mCurrentState);
        return copy;
    }

    /** Closes the fullscreen copy: the player it came from takes the playback back. */
    public void clearFullscreenLayout() {
        Activity activity = CommonUtil.getActivityContext(getContext());
        if (activity != null) {
            if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
                ((AppCompatActivity) activity).getSupportActionBar().show();
            }
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        GSYBaseVideoPlayer origin = closeWindowPlayer();
        if (origin != null && activity != null) {
            activity.setRequestedOrientation(origin.mOrientationBeforeFull);
        }
        if (mVideoAllCallBack != null) {
            Debuger.printfLog("onQuitFullscreen");
            mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
        }
    }

    private GSYBaseVideoPlayer closeWindowPlayer() {
        removeCallbacks(progressTask);
        removeCallbacks(dismissControlTask);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        GSYVideoManager manager = getGSYVideoManager();
        GSYBaseVideoPlayer origin = manager.lastListener() instanceof GSYBaseVideoPlayer
                ? (GSYBaseVideoPlayer) manager.lastListener() : null;
        if (manager.listener() == this && origin != null) {
            manager.setListener(origin);
            manager.setLastListener(null);
            origin.mCurrentPosition = mCurrentPosition;
            origin.mHadPlay = mHadPlay;
            origin.addTextureView();
            origin.setStateAndUi(mCurrentState);
            origin.backToNormal();
        }
        return origin;
    }

    /** Called on the inline player when a fullscreen or small-window copy hands the playback back. */
    protected void backToNormal() {
        mSaveChangeViewTIme = System.currentTimeMillis();
    }

    /** Copies the settings and playback position of one player to its window copy. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mOriginUrl = from.mOriginUrl;
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        if (to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitle);
        }
        to.mCache = from.mCache;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mHadPlay = from.mHadPlay;
        to.mShowPauseCover = from.mShowPauseCover;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mNeedOrientationUtils = from.mNeedOrientationUtils;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mShowDragProgressTextOnSeekBar = from.mShowDragProgressTextOnSeekBar;
        to.mReleaseWhenLossAudio = from.mReleaseWhenLossAudio;
    }

    /** The fullscreen copy while one is shown, else this player. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        View full = GSYVideoManager.findWindowPlayer(getContext(), GSYVideoManager.FULLSCREEN_ID);
        return full instanceof GSYBaseVideoPlayer ? (GSYBaseVideoPlayer) full : this;
    }

    // ---- state and settings ----

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    protected boolean isCurrentMediaListener() {
        return getGSYVideoManager().listener() == this;
    }

    public boolean isInPlayingState() {
        return mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_AUTO_COMPLETE
                && mCurrentState != CURRENT_STATE_ERROR;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    public long getCurrentPositionWhenPlaying() {
        if (isCurrentMediaListener() && (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE)) {
            return getGSYVideoManager().getCurrentPosition();
        }
        return mCurrentPosition;
    }

    public long getDuration() {
        return isCurrentMediaListener() ? getGSYVideoManager().getDuration() : 0;
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
    }

    public void setGSYStateUiListener(GSYStateUiListener listener) {
        mGsyStateUiListener = listener;
    }

    public void setPlayTag(String playTag) {
        mPlayTag = playTag;
    }

    public void setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
    }

    public void setShowPauseCover(boolean showPauseCover) {
        mShowPauseCover = showPauseCover;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }

    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        // The library keeps a separate touch setting for the fullscreen copy; here cloneParams
        // copies this one flag to the copy, so it applies in both.
        mIsTouchWiget = isTouchWiget;
    }

    public void setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
        mShowDragProgressTextOnSeekBar = showDragProgressTextOnSeekBar;
    }

    public void setReleaseWhenLossAudio(boolean releaseWhenLossAudio) {
        mReleaseWhenLossAudio = releaseWhenLossAudio;
    }
}
