/*
 * Toggles playback on click, deciding from the video view's own isPlaying state. Pausing fades the
 * cover image in and stops the rotate, music and marquee animations, while resuming fades the
 * cover out and restarts them.
 */
package com.teldelix.app.fragment.home.recommend;

import android.view.View;
import android.widget.ImageView;

import com.teldelix.app.view.FullWindowVideoView;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.music.MusicView;
import com.teldelix.app.view.music.RotateView;

class PlayToggleListener implements View.OnClickListener {

    /**
     * Records the state the last click left behind; it starts true, and onClick never reads it.
     */
    boolean playing;

    final HRecommendFragment fragment;
    final FullWindowVideoView videoView;
    final ImageView coverView;
    final RotateView rotateView;
    final MusicView musicView;
    final MarqueeView marqueeView;

    PlayToggleListener(HRecommendFragment f, FullWindowVideoView vv, ImageView iv, RotateView rv, MusicView mv, MarqueeView ml) {
        fragment = f;
        videoView = vv;
        coverView = iv;
        rotateView = rv;
        musicView = mv;
        marqueeView = ml;
        playing = true;
    }

    @Override
    public void onClick(View view) {
        if (videoView.isPlaying()) {
            // Fading alpha to 1 lays the cover over the paused frame; the alpha-0 fade below
            // reveals the video again.
            coverView.animate().alpha(1f).start();
            videoView.pause();

            rotateView.pauseRotate();
            musicView.pauseAnimation();
            marqueeView.pauseScroll();

            playing = false;
        } else {
            coverView.animate().alpha(0f).start();
            videoView.start();

            rotateView.startRotate();
            musicView.resumeAnimation();
            marqueeView.startScroll();

            playing = true;
        }
    }
}
