/* Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): callback given to IHeaderView.onFinish. */
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {
    void onAnimEnd();
}
