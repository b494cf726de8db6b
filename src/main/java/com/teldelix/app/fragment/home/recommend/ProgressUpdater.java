/*
 * Samples playback progress, sends it to the fragment's handler as what 18, and reschedules the
 * fragment's progress runnable every 100 ms while the video plays.
 */
package com.teldelix.app.fragment.home.recommend;

import com.teldelix.app.view.FullWindowVideoView;

class ProgressUpdater implements Runnable{
    final HRecommendFragment fragment;
    final FullWindowVideoView view;
    ProgressUpdater(HRecommendFragment fragment, final FullWindowVideoView view) {
        this.fragment = fragment;
        this.view = view;
    }

    /**
     * Progress is per mille: 4500 ms of 9000 gives 500. A duration of -1 or a paused video ends
     * the loop.
     */
    @Override
    public void run() {
        // 视频时长不为-1
        if (view.getDuration() != -1) {
            // 当前播放进度
            int progress = (view.getCurrentPosition() * 1000 / view.getDuration());
            if (view.isPlaying()) {
                fragment.handler.obtainMessage(18, progress).sendToTarget();
                fragment.handler.postDelayed(fragment.progressRunnable, 100L);
            }
        }
    }
}
