/* Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not served): the refresh listener the screens extend. */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** Pull-down refresh was triggered; call refreshLayout.finishRefreshing() when done. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * Pull-up load-more was triggered; call refreshLayout.finishLoadmore() when done. The default
     * closes the footer at once, so screens that only handle refresh are not left with a footer
     * that never closes.
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        refreshLayout.finishLoadmore();
    }
}
