package hk.com.solderia.ischool.widget.media.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Shares one player among the rows of a list. The row at the play position and tag gets the
 * player in its frame; every other row shows its own play button.
 */
public class iSchoolMediaHelper {

    private final Context context;
    private final StandardGSYVideoPlayer player;
    private iSchoolMediaHelperBuilder builder;

    private int playPosition = -1;
    private String playTAG = "";
    /**
     * Set by prepare and cleared by startPlay, so rebinding the playing row does not restart it.
     */
    private boolean startPending;

    public iSchoolMediaHelper(Context context, StandardGSYVideoPlayer player) {
        this.context = context;
        this.player = player;
    }

    public void setGsyVideoOptionBuilder(iSchoolMediaHelperBuilder builder) {
        this.builder = builder;
    }

    public StandardGSYVideoPlayer getGsyVideoPlayer() {
        return player;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public String getPlayTAG() {
        return playTAG;
    }

    public void setPlayPositionAndTag(int playPosition, String playTAG) {
        this.playPosition = playPosition;
        this.playTAG = playTAG;
    }

    public boolean isCurrentViewPlaying(int position, String tag) {
        return playPosition == position && playTAG.equals(tag);
    }

    /**
     * Called on every bind of a row. The playing row takes the player into its frame and hides its
     * play button; a recycled frame that still holds the player gives it up.
     */
    public void addVideoPlayer(int position, View container, String tag, ViewGroup frameLayout, View playButton) {
        if (isCurrentViewPlaying(position, tag)) {
            if (player.getParent() != frameLayout) {
                removePlayerFromParent();
                frameLayout.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            if (playButton != null) {
                playButton.setVisibility(View.INVISIBLE);
            }
        } else {
            if (player.getParent() == frameLayout) {
                frameLayout.removeView(player);
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stops what played before and sets the player up with the builder's options for the current
     * position; startPlay then starts it.
     */
    public void prepare() {
        GSYVideoManager.releaseAllVideos();
        builder.setPlayPosition(playPosition);
        builder.build(player);
        startPending = true;
    }

    public void startPlay() {
        if (startPending) {
            startPending = false;
            player.startPlayLogic();
        }
    }

    /**
     * Takes the player out of its row and forgets the play position.
     */
    public void releaseVideoPlayer() {
        removePlayerFromParent();
        playPosition = -1;
        playTAG = "";
        startPending = false;
    }

    /**
     * Leaves full screen if the player is shown there; true when it was.
     */
    public boolean backFromFull() {
        return GSYVideoManager.backFromWindowFull(context);
    }

    private void removePlayerFromParent() {
        if (player.getParent() instanceof ViewGroup) {
            ((ViewGroup) player.getParent()).removeView(player);
        }
    }

    /**
     * Options applied to the shared player on prepare.
     */
    public static class iSchoolMediaHelperBuilder extends GSYVideoOptionBuilder {
    }
}
