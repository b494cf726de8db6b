/*
 * Toggles a player view between playing and paused on click, fading the cover image back in when
 * pausing and out when resuming.
 */
package com.teldelix.app.ui.play;

import android.view.View;
import android.widget.ImageView;

import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;

class PlayToggleClickListener implements View.OnClickListener {
    final ShortSlidePlayerActivity activity;
    final AliyunVodPlayerView playerView;
    final ImageView coverView;
    boolean autoPlay;

    PlayToggleClickListener(ShortSlidePlayerActivity activity, AliyunVodPlayerView playerView,
                            ImageView coverView) {
        this.activity = activity;
        this.playerView = playerView;
        this.coverView = coverView;
        autoPlay = true;
    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing while the player reports state 0 or 7.
        if (playerView.getPlayerState() == 0
                || playerView.getPlayerState() == 7) return;

        // Any state other than 4 pauses; state 4 starts playback. Both branches clear autoPlay,
        // which starts out true.
        if (playerView.getPlayerState() != 4) {
            coverView.animate().alpha(1).start();
            playerView.pause();
            autoPlay = false;
        } else {
            coverView.animate().alpha(0).start();
            playerView.start();
            autoPlay = false;
        }
    }
}
