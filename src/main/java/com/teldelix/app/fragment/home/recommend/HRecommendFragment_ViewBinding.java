/*
 * Fills the four view fields of HRecommendFragment from an inflated root view and nulls them again
 * on unbind, so the fragment keeps no views after unbinding.
 */
package com.teldelix.app.fragment.home.recommend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.progress.HorizontalProgressBar;
import com.teldelix.app.view.statusview.StateView;

public class HRecommendFragment_ViewBinding implements Unbinder {
    private HRecommendFragment target;

    /**
     * Each lookup throws if the id is missing or has a different type, and its message names the
     * field.
     */
    public HRecommendFragment_ViewBinding(HRecommendFragment target, View source) {
        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tr_refresh, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mVideoProgress = Utils.findRequiredViewAsType(source, R.id.v_progress, "field 'mVideoProgress'", HorizontalProgressBar.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.sv_state, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        HRecommendFragment target = this.target;
        // The first call nulls target, so a second unbind throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mVideoProgress = null;
        target.mStateView = null;
    }
}
