/*
 * Binds the fragment's eight view fields to views found by id in the inflated layout and clears
 * them again on unbind. The constructor looks each view up by id and expected type, and Butter
 * Knife's findRequiredViewAsType throws when a required view is absent or of another type, naming
 * the field in the message. unbind nulls every field and may be called only once per binding.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;
import com.youth.banner.Banner;

public class NewChartsFragment_ViewBinding implements Unbinder {
    private NewChartsFragment target;

    public NewChartsFragment_ViewBinding(NewChartsFragment target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        target.mBannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'mBannerView'", LinearLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'mIndicatorView'", LinearLayout.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'mScrollView'", NestedScrollView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        NewChartsFragment target = this.target;
        // A second unbind finds target already null and throws, so double unbinding surfaces as an
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes this binding single-use and drops its reference
        // to the fragment.
        this.target = null;

        target.mTitleBar = null;
        target.mBannerView = null;
        target.mBanner = null;
        target.mIndicatorView = null;
        target.mRefreshLayout = null;
        target.mScrollView = null;
        target.mRecyclerView = null;
        target.mStateView = null;
    }
}
