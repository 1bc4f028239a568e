// Stand-in for the GSYVideoPlayer library (not served by any registry): only the members this app calls.
package com.shuyu.gsyvideoplayer.listener;

/** Told each state a player enters (the CURRENT_STATE_* values of GSYBaseVideoPlayer). */
public interface GSYStateUiListener {

    void onStateChanged(int state);
}
