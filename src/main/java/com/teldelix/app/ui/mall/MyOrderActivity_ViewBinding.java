/*
 * Wires MyOrderActivity's view fields to views found in the layout and routes back-button taps to
 * onClicked. unbind releases the fields and the listener and may run only once.
 */
package com.teldelix.app.ui.mall;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View backToPreviousView;

  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    // One lookup serves both the field and the click handler, so the description names both in the
    // error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    // Kept so that unbind can remove the listener set on this view.
    backToPreviousView = view;
    // Repeated taps that arrive before the first one has been handled are ignored; the other taps
    // reach onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicked(v);
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_txt, "field 'mTitleText'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderActivity target = this.target;
    // target is cleared before the fields, so a second call fails at once instead of clearing
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaches the listener so the view no longer holds a reference back to the activity.
    backToPreviousView.setOnClickListener(null);
    backToPreviousView = null;
  }
}
