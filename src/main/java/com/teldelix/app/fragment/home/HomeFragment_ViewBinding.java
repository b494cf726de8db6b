/*
 * Fills HomeFragment's view fields from the inflated layout and wires the search and scan images
 * to its onClicked through debouncing listeners. unbind undoes this once.
 */
package com.teldelix.app.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The search and scan views are kept so unbind can remove their click listeners after the
   * fragment's fields are cleared.
   */
  private View searchImgView;

  private View scanImgView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the given field description if the id is missing from the
    // layout or the view has a different type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.home_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.img_search, "field 'mSearchImg' and method 'onClicked'");
    target.mSearchImg = Utils.castView(view, R.id.img_search, "field 'mSearchImg'", ImageView.class);
    searchImgView = view;
    view.setOnClickListener(new SearchClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_scan, "field 'mScanImg' and method 'onClicked'");
    target.mScanImg = Utils.castView(view, R.id.img_scan, "field 'mScanImg'", ImageView.class);
    scanImgView = view;
    view.setOnClickListener(new ScanClickListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mTabLayout = null;
    target.mSearchImg = null;
    target.mScanImg = null;
    target.mViewPager = null;

    // Removing the listeners drops their references to the fragment, which each listener holds in
    // a field.
    searchImgView.setOnClickListener(null);
    searchImgView = null;
    scanImgView.setOnClickListener(null);
    scanImgView = null;
  }
}
