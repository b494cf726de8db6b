/*
 * Stand-in for TwinklingRefreshLayout's header.progresslayout.ProgressLayout
 * (com.lcodecore:tkrefreshlayout, not served): a round spinner that grows in as the header is
 * pulled and spins while refreshing.
 */
package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.lcodecore.tkrefreshlayout.IHeaderView;
import com.lcodecore.tkrefreshlayout.OnAnimEndListener;

public class ProgressLayout extends FrameLayout implements IHeaderView {

    private final ProgressBar progressBar;

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        addView(progressBar, new LayoutParams(size, size, Gravity.CENTER));
        reset();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPullingDown(float fraction, float maxHeadHeight, float headHeight) {
        applyFraction(fraction);
    }

    @Override
    public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {
        applyFraction(fraction);
    }

    private void applyFraction(float fraction) {
        float f = Math.max(0f, Math.min(1f, fraction));
        progressBar.setVisibility(f > 0f ? VISIBLE : INVISIBLE);
        progressBar.setScaleX(f);
        progressBar.setScaleY(f);
        progressBar.setAlpha(f);
        progressBar.setRotation(f * 360f);
    }

    @Override
    public void startAnim(float maxHeadHeight, float headHeight) {
        applyFraction(1f);
    }

    @Override
    public void onFinish(OnAnimEndListener animEndListener) {
        progressBar.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(150)
                .withEndAction(animEndListener::onAnimEnd).start();
    }

    @Override
    public void reset() {
        progressBar.animate().cancel();
        applyFraction(0f);
    }
}
