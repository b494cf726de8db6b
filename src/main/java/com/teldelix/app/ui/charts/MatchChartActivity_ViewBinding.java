/*
 * Butter Knife binding for MatchChartActivity. The constructor looks up seven required views in
 * the inflated layout, assigns them to the activity's fields, and gives the back button a
 * MatchChartClickListener built from this binding and the activity. viewBackToPrevious keeps that
 * button after its field is nulled, so unbind can still detach the listener. unbind works only
 * once: calling it again throws IllegalStateException because target is already null. A missing
 * view id, or a view of another type, makes the constructor throw.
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

public class MatchChartActivity_ViewBinding implements Unbinder {
  private MatchChartActivity target;

  private View viewBackToPrevious;

  public MatchChartActivity_ViewBinding(final MatchChartActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    // The back button is fetched as a plain View first, so the same reference can be cast for the
    // field and also given the listener.
    view = Utils.findRequiredView(source, R.id.common_back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.common_back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    viewBackToPrevious = view;
    view.setOnClickListener(new MatchChartClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mChartsTitleName = Utils.findRequiredViewAsType(source, R.id.charts_title_text, "field 'mChartsTitleName'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.tk_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  public void unbind() {
    MatchChartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mChartsTitleName = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;

    // The listener is detached only after the fields are nulled, through the saved reference.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
