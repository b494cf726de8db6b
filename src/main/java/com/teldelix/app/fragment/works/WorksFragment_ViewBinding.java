/*
 * Connects WorksFragment's view fields and its search click handler to the inflated layout, and
 * undoes both in unbind. The constructor looks up each view by id and throws when a required view
 * is missing or has the wrong type. It also attaches a SearchClickListener to the search tab, so
 * clicks there reach the fragment's onClicked.
 */
package com.teldelix.app.fragment.works;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

public class WorksFragment_ViewBinding implements Unbinder {
  private WorksFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View tabSearchView;

  @UiThread
  public WorksFragment_ViewBinding(final WorksFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tab_search, "field 'mTabSearch' and method 'onClicked'");
    target.mTabSearch = Utils.castView(view, R.id.tab_search, "field 'mTabSearch'", RelativeLayout.class);
    tabSearchView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateView'", StateView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorksFragment target = this.target;
    // Bindings can be cleared only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabSearch = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mStateView = null;

    tabSearchView.setOnClickListener(null);
    tabSearchView = null;
  }
}
