/* Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): the header view contract. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IHeaderView {
    View getView();

    /** While pulling down; fraction = pulled height / header height. */
    void onPullingDown(float fraction, float maxHeadHeight, float headHeight);

    /** While sliding back after the finger is lifted. */
    void onPullReleasing(float fraction, float maxHeadHeight, float headHeight);

    /** Refreshing has started. */
    void startAnim(float maxHeadHeight, float headHeight);

    /** Refreshing has finished; call animEndListener when the finish animation is over. */
    void onFinish(OnAnimEndListener animEndListener);

    void reset();
}
