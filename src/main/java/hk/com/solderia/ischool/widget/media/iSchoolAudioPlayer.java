/*
 * An audio-message player built on the GSY standard player, with the video surface and auto-hiding
 * controls turned off. Entering the playing state registers a proximity sensor listener and starts
 * an AudioSwitch, which first routes sound to a non-earpiece device. While playback runs, a near
 * reading moves output to the earpiece and a far reading moves it away. A noisy-audio broadcast
 * pauses the shared player manager. Auto-completion, normal and error states release the sensor,
 * receiver and AudioSwitch through clearSensorListener. An external TextView shows "date /
 * duration", switches to "position / duration" while the seek bar is dragged, and is restored by
 * backToNormal.
 */
package hk.com.solderia.ischool.widget.media;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import hk.com.solderia.ischool.ui.R;

import j$.util.Collection$_EL;

import java.util.Arrays;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class iSchoolAudioPlayer extends StandardGSYVideoPlayer {

    static final Logger LOGGER = LoggerFactory.getLogger(iSchoolAudioPlayer.class);

    private IntentFilter intentFilter;
    private BroadcastReceiver broadcastReceiver;

    /**
     * Owned by the caller; every write to it is guarded, so a null view just turns the text
     * updates off.
     */
    private TextView mDurationTextView;
    private String messageDateStr;
    private String messageDurationStr;

    Sensor proximitySensor;
    private SensorManager sensorManager;
    private SensorEventListener sensorEventListener;
    /**
     * Non-null only between the first PLAYING state and clearSensorListener; it is created in the
     * same PLAYING branch that registers the sensor listener, and the sensor callback relies on
     * it.
     */
    AudioSwitch audioSwitch;

    public iSchoolAudioPlayer(Context context) {
        super(context);
    }


    public iSchoolAudioPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The date and duration are kept so backToNormal can restore this text after a seek has
     * overwritten it.
     */
    public void setDurationTextView(String date, String duration, TextView durationTextView) {
        messageDateStr = date;
        messageDurationStr = duration;
        mDurationTextView = durationTextView;

        if (mDurationTextView != null) {
            mDurationTextView.setText(String.format("%s / %s", messageDateStr, messageDurationStr));
        }
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        setShowDragProgressTextOnSeekBar(true);
        setIsTouchWiget(true);

        //不需要屏幕旋转
        setNeedOrientationUtils(false);

        intentFilter = new IntentFilter();
        intentFilter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);

        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // ACTION_AUDIO_BECOMING_NOISY is sent when output is about to fall back to the
                // loudspeaker, such as when headphones are unplugged, so playback pauses.
                if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction())) {
                    GSYVideoManager.onPause();
                }
            }
        };

        // This listener is replaced below; the receiver is registered and unregistered together
        // with AudioSwitch.
        mGsyStateUiListener = state -> {
            if (state == CURRENT_STATE_PLAYING) {
                context.registerReceiver(broadcastReceiver, intentFilter);
            } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
                context.unregisterReceiver(broadcastReceiver);
            }
        };


        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);

        sensorEventListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                LOGGER.debug("onSensorChanged#sensor={},values={}", event.sensor.getType(), Arrays.toString(event.values));

                if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                    // Near means below 5 and not equal to the sensor's maximum range: with a
                    // maximum of 5, a reading of 0 is near and 5 is far; with a maximum of 3, a
                    // reading of 3 is far even though it is below 5.
                    boolean isEarpiece = event.values[0] < 5 && event.values[0] != proximitySensor.getMaximumRange();
                    // Acts only when routing must change, meaning near while not on the earpiece
                    // or far while on it, so repeated readings of the same kind do nothing.
                    if (isInPlayingState() && (isEarpiece && !(audioSwitch.getSelectedAudioDevice() instanceof AudioDevice.Earpiece) || (!isEarpiece && audioSwitch.getSelectedAudioDevice() instanceof AudioDevice.Earpiece))) {

                        for (AudioDevice audioDevice: audioSwitch.getAvailableAudioDevices()) {
                            LOGGER.debug("onSensorChanged#audioDevice={}", audioDevice.getName());
                        }

                        if (GSYVideoManager.instance().getPlayer() != null) {
                            LOGGER.debug("onSensorChanged#isEarpiece={}", isEarpiece);
                            if (isEarpiece) {
                                // Picks the first earpiece in AudioSwitch's device order; if none
                                // is available the routing stays as it is.
                                Collection$_EL.stream(audioSwitch.getAvailableAudioDevices())
                                        .filter(audioDevice -> {
                                            LOGGER.debug("onSensorChanged#audioDevice={}", audioDevice.getName());
                                            return audioDevice instanceof AudioDevice.Earpiece;
                                        }).findFirst()
                                        .ifPresent(audioDevice -> {
                                            LOGGER.debug("onSensorChanged#earpiece={}", audioDevice.getName());
                                            audioSwitch.selectDevice(audioDevice);
                                        });
                            } else {
                                // Far from the ear, the first non-earpiece device in list order is
                                // chosen, which may be a speaker or a headset.
                                Collection$_EL.stream(audioSwitch.getAvailableAudioDevices())
                                        .filter(audioDevice -> !(audioDevice instanceof AudioDevice.Earpiece)).findFirst()
                                        .ifPresent(audioDevice -> {
                                            LOGGER.debug("onSensorChanged#speaker={}", audioDevice.getName());
                                            audioSwitch.selectDevice(audioDevice);
                                        });
                            }
                        }

                    }
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        // This replaces the listener assigned above, so register and unregister of the receiver
        // follow the AudioSwitch lifecycle here.
        setGSYStateUiListener(state -> {
            LOGGER.debug("onStateChanged state:{}", state);
            if (state == CURRENT_STATE_PLAYING) {
                // Registered on every PLAYING state, including a resume after pause, while
                // AudioSwitch and the receiver are created only once per session below.
                sensorManager.registerListener(sensorEventListener, proximitySensor, SensorManager.SENSOR_DELAY_NORMAL);

                // The null guard stops a resume from pause from creating a second AudioSwitch or
                // registering the receiver twice.
                if (audioSwitch == null) {
                    audioSwitch = new AudioSwitch(context.getApplicationContext(), true);
                    // The device-change callback does nothing; routing is driven only by the
                    // proximity readings and the initial selection below.
                    audioSwitch.start((audioDevices, audioDevice) -> Unit.INSTANCE);
                    audioSwitch.activate();
                    context.registerReceiver(broadcastReceiver, intentFilter);

                    // Playback starts on the first non-earpiece device, so sound begins out loud
                    // until the sensor reports the phone is near.
                    Collection$_EL.stream(audioSwitch.getAvailableAudioDevices())
                            .filter(audioDevice -> !(audioDevice instanceof AudioDevice.Earpiece)).findFirst()
                            .ifPresent(audioDevice -> {
                                LOGGER.debug("onSensorChanged#speaker={}", audioDevice.getName());
                                audioSwitch.selectDevice(audioDevice);
                            });
                }
            } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
                // Reset Position After Completed
                clearSensorListener();
                getGSYVideoManager().setPlayPosition(-1);
                resetProgressAndTime();
            } else if (state == CURRENT_STATE_NORMAL || state == CURRENT_STATE_ERROR) {
                // Pause is not handled here, so the sensor and AudioSwitch stay active while
                // playback is paused.
                clearSensorListener();
            }
        });
    }

    /**
     * The receiver and AudioSwitch are released only when audioSwitch is set, so a second call,
     * such as NORMAL after AUTO_COMPLETE, does not unregister the receiver twice, which would
     * throw.
     */
    private void clearSensorListener() {
        sensorManager.unregisterListener(sensorEventListener);

        if (audioSwitch != null) {
            getContext().unregisterReceiver(broadcastReceiver);
            audioSwitch.deactivate();
            audioSwitch.stop();
            audioSwitch = null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ischool_audio_player;
    }


    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        iSchoolAudioPlayer sampleVideo = (iSchoolAudioPlayer) super.showSmallVideo(size, actionBar, statusBar);
        // The small floating copy has its start button hidden and dropped, leaving it without play
        // controls.
        sampleVideo.mStartButton.setVisibility(GONE);
        sampleVideo.mStartButton = null;
        return sampleVideo;
    }


    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        iSchoolAudioPlayer sf = (iSchoolAudioPlayer) from;
        iSchoolAudioPlayer st = (iSchoolAudioPlayer) to;
        // The base copy covers the shared settings; this adds the fullscreen-animation flag so a
        // cloned player animates the same way.
        st.mShowFullAnimation = sf.mShowFullAnimation;
    }

    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();

        // Keeps the bottom bar with the seek bar visible in the idle state, as the audio UI has no
        // cover to tap.
        setViewShowState(mBottomContainer, VISIBLE);
    }

    @Override
    protected void showDragProgressTextOnSeekBar(boolean fromUser, int progress) {
        super.showDragProgressTextOnSeekBar(fromUser, progress);
        if (mDurationTextView != null) {
            // While dragging, the external text shows the current position against the total
            // duration; backToNormal puts the date text back.
            mDurationTextView.setText(String.format("%s / %s", CommonUtil.stringForTime(getCurrentPositionWhenPlaying()),
                    CommonUtil.stringForTime(getDuration())));
        }
    }

    /**
     * Left empty because nothing is rendered for audio, so no texture surface is added.
     */
    @Override
    protected void addTextureView() {

    }

    /**
     * Left empty so the controls stay visible instead of auto-hiding during playback.
     */
    @Override
    protected void hideAllWidget() {

    }

    @Override
    protected void backToNormal() {
        super.backToNormal();

        if (mDurationTextView != null) {
            mDurationTextView.setText(String.format("%s / %s", messageDateStr, messageDurationStr));
        }
    }

    @Override
    protected void updateStartImage() {

        LOGGER.info("Play audio mOriginUrl={}, mUrl={}", mOriginUrl, mUrl);

        if (mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView) mStartButton;
            // Only the playing state shows the pause icon; error and every other state show play.
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.ic_control_pause);
            } else if (mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.ic_control_play);
            } else {
                imageView.setImageResource(R.drawable.ic_control_play);
            }
        } else {
            super.updateStartImage();
        }
    }

    /**
     * 滑动改变了进度后会触发
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mVideoAllCallBack != null
                && isCurrentMediaListener()) {
            if (isIfCurrentIsFullscreen()) {
                Debuger.printfLog("onClickSeekbarFullscreen");
                mVideoAllCallBack.onClickSeekbarFullscreen(mOriginUrl, mTitle, this);
            } else {
                Debuger.printfLog("onClickSeekbar");
                mVideoAllCallBack.onClickSeekbar(mOriginUrl, mTitle, this);
            }
        }
        try {
            // Progress is a percentage: with progress 50 and a duration of 200000 ms the seek
            // target is 50 * 200000 / 100 = 100000 ms, and multiplying before dividing keeps the
            // integer result exact.
            setSeekOnStart(seekBar.getProgress() * getDuration() / 100);
            // A paused player resumes from its prepared state at the new position, while any other
            // state restarts through the full play logic.
            if (getCurrentState() == CURRENT_STATE_PAUSE) {
                startAfterPrepared();
            } else {
                startPlayLogic();
            }
        } catch (Exception e) {
            Debuger.printfWarning(e.toString());
        }
        // Cleared even when seeking threw, so later progress updates are not blocked by a stale
        // touch flag.
        mHadSeekTouch = false;
    }

    @Override
    public void onAutoCompletion() {
        // AUTO_COMPLETE makes the state listener release the sensor and AudioSwitch and reset the
        // position and progress.
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);

        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;

        // Focus is given up and the keep-screen-on flag cleared, since nothing is playing any
        // more.
        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);

        if (mContext instanceof Activity) {
            try {
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        releaseNetWorkState();

        if (mVideoAllCallBack != null && isCurrentMediaListener()) {
            Debuger.printfLog("onAutoComplete");
            mVideoAllCallBack.onAutoComplete(mOriginUrl, mTitle, this);
        }
        // Marks that no playback is running, so the next start runs as a new play.
        mHadPlay = false;
    }

    @Override
    public void onCompletion() {
        // This goes to NORMAL rather than AUTO_COMPLETE, which the state listener treats as a
        // stop and releases the proximity sensor and AudioSwitch.
        setStateAndUi(CURRENT_STATE_NORMAL);
        mSaveChangeViewTIme = 0;
        mCurrentPosition = 0;
        // Stored video size is reset to zero, as audio has no frame size.
        getGSYVideoManager().setCurrentVideoHeight(0);
        getGSYVideoManager().setCurrentVideoWidth(0);

        mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);

        if (mContext instanceof Activity) {
            try {
                ((Activity) mContext).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        releaseNetWorkState();
        mHadPlay = false;
    }
}
