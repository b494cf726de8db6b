/*
 * Fills NewFoundFragment's fields with views looked up by id in the source layout. The Utils
 * lookup helpers throw if an id is missing or has the wrong type. Each of the three entry views
 * gets its own debounced listener, and all three forward to onClicked. unbind nulls every field
 * and detaches the three listeners. It works only once: a second call throws
 * IllegalStateException.
 */
package com.teldelix.app.fragment.found;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

public class NewFoundFragment_ViewBinding implements Unbinder {
  private NewFoundFragment target;

  /**
   * Kept so that unbind can remove the click listeners from these exact views.
   */
  private View peopleView;
  private View videoView;
  private View devicesView;

  public NewFoundFragment_ViewBinding(final NewFoundFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title_top, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.nsv_viewpager_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // The view is looked up untyped first and then cast, because the same View is needed both for
    // the typed field and as the listener target.
    view = Utils.findRequiredView(source, R.id.found_people, "field 'mfoundPeople' and method 'onClicked'");
    target.mfoundPeople = Utils.castView(view, R.id.found_people, "field 'mfoundPeople'", TextView.class);
    peopleView = view;
    // Each entry point has its own listener instance, and all of them forward to the same
    // onClicked.
    view.setOnClickListener(new NewFoundClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.found_video, "field 'mfoundVideo' and method 'onClicked'");
    target.mfoundVideo = Utils.castView(view, R.id.found_video, "field 'mfoundVideo'", TextView.class);
    videoView = view;
    view.setOnClickListener(new NewFoundClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.found_devices, "field 'mfoundDevices' and method 'onClicked'");
    target.mfoundDevices = Utils.castView(view, R.id.found_devices, "field 'mfoundDevices'", TextView.class);
    devicesView = view;
    view.setOnClickListener(new NewFoundClickListener3(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_found_content, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    NewFoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind fails the null check above.
    this.target = null;

    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mfoundPeople = null;
    target.mfoundVideo = null;
    target.mfoundDevices = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listeners drops the references each one holds to this binding and to the
    // fragment.
    peopleView.setOnClickListener(null);
    peopleView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    devicesView.setOnClickListener(null);
    devicesView = null;
  }
}
