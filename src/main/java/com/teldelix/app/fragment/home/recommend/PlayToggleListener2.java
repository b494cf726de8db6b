/*
 * Toggles a video page between playing and paused on each click, keeping the cover, rotating disc,
 * music animation and scrolling title in step with the video.
 */
package com.teldelix.app.fragment.home.recommend;

import android.view.View;
import android.widget.ImageView;

import com.teldelix.app.view.FullWindowVideoView;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.music.MusicView;
import com.teldelix.app.view.music.RotateView;

class PlayToggleListener2 implements View.OnClickListener{
    final HRecommendFragment fragment;
    final FullWindowVideoView video;
    final ImageView cover;
    final RotateView rotateView;
    final MusicView musicView;
    final MarqueeView titleView;

    /**
     * Starts true and mirrors the last toggle; the branch below follows video.isPlaying(), not
     * this flag.
     */
    boolean playing;
    PlayToggleListener2(HRecommendFragment fragment, FullWindowVideoView video, ImageView img, RotateView rotateView, MusicView musicView, MarqueeView titleView) {
        this.fragment = fragment;
        this.video = video;
        this.cover = img;
        this.rotateView = rotateView;
        this.musicView = musicView;
        this.titleView = titleView;
        this.playing = true;
    }
    @Override
    public void onClick(View view) {
        // Pausing fades the cover in to alpha 1 and stops every animation, while playing fades it
        // out to 0 and restarts them.
        if (video.isPlaying()) {
            cover.animate().alpha(1).start();
            video.pause();
            rotateView.stopRotate();
            musicView.stopAnim();
            titleView.stopScroll();
            playing = false;
        } else {
            cover.animate().alpha(0).start();
            video.start();
            rotateView.startRotate();
            musicView.startAnim();
            titleView.startScroll();
            playing = true;
        }
    }
}
