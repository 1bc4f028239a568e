// Stand-in for the GSYVideoPlayer library (not served by any registry): the events GSYVideoManager sends to the player view that owns playback.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    void onCompletion();

    void onError(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume(boolean seek);
}
