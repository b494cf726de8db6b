package com.teldelix.app.ui.charts;

import android.view.View;
import android.widget.ImageView;
import androidx.viewpager.widget.ViewPager;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires MvChartsActivity's views; each clickable view forwards to the screen's click method.
 */
public class MvChartsActivity_ViewBinding implements Unbinder {
  private MvChartsActivity target;

  private View viewBackToPrevious;

  public MvChartsActivity_ViewBinding(final MvChartsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new MvChartsClickListener(this, target));
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.charts_details_cover, "field 'mCoverView'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_mv_charts, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MvChartsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mCoverView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
