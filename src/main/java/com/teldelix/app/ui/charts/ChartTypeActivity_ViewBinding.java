/*
 * ButterKnife-style binding for ChartTypeActivity. The constructor looks up each annotated view in
 * the source view, casts it and stores it in the activity's fields, and attaches a click listener
 * to the back button. unbind clears those fields and removes the listener, and works only once per
 * binding.
 */
package com.teldelix.app.ui.charts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ChartTypeActivity_ViewBinding implements Unbinder {

    private ChartTypeActivity target;

    private View backToPreviousView;

    public ChartTypeActivity_ViewBinding(ChartTypeActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
        // The back button is looked up once and serves two purposes: it fills mBackToPrevious and
        // receives the click listener, and it is kept in backToPreviousView so unbind can detach
        // that listener.
        view = Utils.findRequiredView(source, R.id.ability_back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
        target.mBackToPrevious = Utils.castView(view, R.id.ability_back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
        backToPreviousView = view;
        view.setOnClickListener(new ChartTypeClickListener(this, target));
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.current_charts_title, "field 'mTitleText'", TextView.class);
        target.mChartsTitleName = Utils.findRequiredViewAsType(source, R.id.charts_title_name, "field 'mChartsTitleName'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_items, "field 'mRecyclerView'", RecyclerView.class);
        target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
    }

    @Override
    public void unbind() {
        ChartTypeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mBackToPrevious = null;
        target.mTitleText = null;
        target.mChartsTitleName = null;
        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mStateView = null;

        // Removing the listener drops its reference to the activity, so the view no longer keeps
        // the activity alive.
        backToPreviousView.setOnClickListener(null);
        backToPreviousView = null;
    }
}
