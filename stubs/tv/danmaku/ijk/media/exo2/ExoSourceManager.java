// Stand-in for GSYVideoPlayer's exo2 module (not served by any registry): only the members this app calls.
package tv.danmaku.ijk.media.exo2;

/**
 * Holds the app's ExoMediaSourceInterceptListener. The stand-in player plays through
 * android.media.MediaPlayer (see IjkPlayerManager), so no Exo source is built from it.
 */
public final class ExoSourceManager {

    private static ExoMediaSourceInterceptListener exoMediaSourceInterceptListener;

    private ExoSourceManager() {
    }

    public static void setExoMediaSourceInterceptListener(ExoMediaSourceInterceptListener listener) {
        exoMediaSourceInterceptListener = listener;
    }
}
