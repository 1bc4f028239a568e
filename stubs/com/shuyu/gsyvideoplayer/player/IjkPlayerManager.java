// Stand-in for the GSYVideoPlayer library (not served by any registry): the engine the app selects, built on the platform's android.media.MediaPlayer.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.utils.Debuger;

public class IjkPlayerManager implements IPlayerManager {

    private MediaPlayer mediaPlayer;

    @Override
    public void initVideoPlayer(Context context, String url, boolean needMute,
                                MediaPlayer.OnPreparedListener preparedListener,
                                MediaPlayer.OnCompletionListener completionListener,
                                MediaPlayer.OnErrorListener errorListener,
                                MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener) {
        // This stub plays through the platform MediaPlayer set up from these listeners, unlike
        // GSYVideoPlayer's IjkPlayerManager, which creates ijkplayer's IjkMediaPlayer from a
        // Message and an option list.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                .build());
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);
        mediaPlayer.setOnVideoSizeChangedListener(videoSizeChangedListener);
        setNeedMute(needMute);
        try {
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Debuger.printfWarning("initVideoPlayer " + url + ": " + e);
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null) {
            // The position is narrowed to int for the platform player, whereas
            // IjkMediaPlayer.seekTo takes a long.
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        return mediaPlayer != null ? Math.max(0, mediaPlayer.getDuration()) : 0;
    }

    @Override
    public void setSurface(Surface surface) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void setNeedMute(boolean needMute) {
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
