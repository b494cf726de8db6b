package com.teldelix.app.ui.play;

import android.widget.ImageView;
import android.widget.Toast;
import android.widget.VideoView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.util.LogUtils;

/**
 * Plays one video from the "url" extra with the platform VideoView; no list or paging.
 */
public class SinglePlayActivity extends BaseActivity {

    @BindView(R.id.play_video_view)
    VideoView mVideoView;
    @BindView(R.id.base_back_to_previous)
    ImageView mBackTo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_play;
    }

    @Override
    protected void initData() {
        /* nothing */
    }

    @Override
    protected void initEvents() {
        String mUrl = getIntent().getStringExtra("url");
        LogUtils.logInfo(mUrl);
        mVideoView.setVideoPath(mUrl);
        // Playback starts as soon as the source is prepared, with no user action.
        mVideoView.setOnPreparedListener(mediaPlayer -> mVideoView.start());

        mVideoView.setOnErrorListener((mediaPlayer, what, extra) -> {
            Toast.makeText(this, R.string.video_load_failure, Toast.LENGTH_SHORT).show();
            // Returning false lets VideoView also run its own error handling after the toast.
            return false;
        });
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .titleBar(mBackTo)
                .init();
    }

    @Override
    protected void reloadOnResume() {
        // Restarts playback only when it is not already playing.
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the view must still be bound at this point.
        mVideoView.stopPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onNoNetwork() {
        /* nothing */
    }

    @Override
    protected void onNetworkAvailable() {
        /* nothing */
    }
}
