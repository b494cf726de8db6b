/*
 * Keeps the scrolling of the activity's mMusicName in step with the player: state 4 pauses it,
 * state 3 starts it again, and any other state leaves it unchanged.
 */
package com.teldelix.app.ui.play;

import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;

class PlayerStateListener implements AliyunVodPlayerView.OnPlayerStateChangedListener {
    final PlayerActivity activity;

    PlayerStateListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(int state) {
        if (state == 4) {
            activity.mMusicName.pauseScroll();
        } else if (state == 3) {
            activity.mMusicName.startScroll();
        }
    }
}
