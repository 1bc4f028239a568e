// Stand-in for the GSYVideoPlayer library (not served by any registry): the playback engine GSYVideoManager drives.
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

public interface IPlayerManager {

    /** Creates the engine for url and starts preparing it; events go to the given listeners. */
    void initVideoPlayer(Context context, String url, boolean needMute,
                         MediaPlayer.OnPreparedListener preparedListener,
                         MediaPlayer.OnCompletionListener completionListener,
                         MediaPlayer.OnErrorListener errorListener,
                         MediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener);

    void start();

    void pause();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    void setSurface(Surface surface);

    void setNeedMute(boolean needMute);

    void release();
}
