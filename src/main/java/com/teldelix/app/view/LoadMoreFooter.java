package com.teldelix.app.view;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.teldelix.app.R;

/**
 * Load-more row of the comment list: the app's own layout with a loading part, a failed part
 * (tap to retry) and an end part.
 */
public class LoadMoreFooter extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.view_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.load_more_load_end_view;
    }
}
