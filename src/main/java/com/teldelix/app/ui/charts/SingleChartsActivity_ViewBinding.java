package com.teldelix.app.ui.charts;

import android.view.View;
import androidx.viewpager.widget.ViewPager;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires SingleChartsActivity's views; each clickable view forwards to the screen's click method.
 */
public class SingleChartsActivity_ViewBinding implements Unbinder {
  private SingleChartsActivity target;

  private View viewBackToPrevious;

  private View viewShareView;

  private View viewAllView;

  /**
   * Three clickable views each get their own listener and a kept reference for unbind; any missing
   * required id throws here.
   */
  public SingleChartsActivity_ViewBinding(final SingleChartsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new SingleChartsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.charts_share, "field 'mShareView' and method 'onClicked'");
    target.mShareView = view;
    viewShareView = view;
    view.setOnClickListener(new SingleChartsClickListenerTwo(this, target));
    // In onClicked this view turns the pager to the works tab.
    view = Utils.findRequiredView(source, R.id.charts_all, "field 'mAllView' and method 'onClicked'");
    target.mAllView = view;
    viewAllView = view;
    view.setOnClickListener(new SingleChartsClickListenerThree(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_charts, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // target is nulled first, so calling unbind twice throws.
    SingleChartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mShareView = null;
    target.mAllView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // The activity's fields are already null, so each listener is removed through its kept
    // reference, and that reference is then dropped.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewShareView.setOnClickListener(null);
    viewShareView = null;
    viewAllView.setOnClickListener(null);
    viewAllView = null;
  }
}
