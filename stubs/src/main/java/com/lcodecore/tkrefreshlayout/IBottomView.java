/* Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): the footer view contract. */
package com.lcodecore.tkrefreshlayout;

import android.view.View;

public interface IBottomView {
    View getView();

    /** While pulling up; fraction = pulled height / bottom height. */
    void onPullingUp(float fraction, float maxBottomHeight, float bottomHeight);

    /** Loading more has started. */
    void startAnim(float maxBottomHeight, float bottomHeight);

    /** While sliding back after the finger is lifted. */
    void onPullReleasing(float fraction, float maxBottomHeight, float bottomHeight);

    void onFinish();

    void reset();
}
