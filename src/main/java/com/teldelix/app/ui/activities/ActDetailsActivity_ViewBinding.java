package com.teldelix.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires ActDetailsActivity's views; each clickable view forwards to the screen's click method.
 */
public class ActDetailsActivity_ViewBinding implements Unbinder {
  private ActDetailsActivity target;

  private View viewBackToPrevious;

  private View viewShareView;

  private View viewContestantsView;

  private View viewEnrollView;

  private View viewNextView;

  /**
   * Each lookup uses a findRequired call, which throws if the id is missing from the layout, so a
   * stale id fails at bind time. The five clickable views also get their own listener and a kept
   * reference.
   */
  public ActDetailsActivity_ViewBinding(final ActDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // The description string appears only in the error thrown when the view is missing.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new ActDetailsFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.act_details_share, "field 'mShareView' and method 'onClicked'");
    target.mShareView = view;
    viewShareView = view;
    view.setOnClickListener(new ActDetailsSecondClickListener(this, target));
    target.mCoverView = Utils.findRequiredViewAsType(source, R.id.act_details_img, "field 'mCoverView'", ImageView.class);
    target.mTitleView = Utils.findRequiredViewAsType(source, R.id.act_details_title, "field 'mTitleView'", TextView.class);
    target.mIntroView = Utils.findRequiredViewAsType(source, R.id.act_details_text, "field 'mIntroView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_details_contestants, "field 'mContestantsView' and method 'onClicked'");
    target.mContestantsView = view;
    viewContestantsView = view;
    view.setOnClickListener(new ActDetailsThirdClickListener(this, target));
    target.mContestantsCount = Utils.findRequiredViewAsType(source, R.id.contestant_enroll_count, "field 'mContestantsCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.act_details_enroll, "field 'mEnrollView' and method 'onClicked'");
    // The enrol view is first found as a plain View so the listener goes on it; castView only
    // checks that it is a TextView for the typed field.
    target.mEnrollView = Utils.castView(view, R.id.act_details_enroll, "field 'mEnrollView'", TextView.class);
    viewEnrollView = view;
    view.setOnClickListener(new ActDetailsFourthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.act_details_next, "field 'mNextView' and method 'onClicked'");
    target.mNextView = view;
    viewNextView = view;
    view.setOnClickListener(new ActDetailsFifthClickListener(this, target));
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_act_details, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // this.target is nulled before anything else, so a second unbind throws instead of clearing
    // twice.
    ActDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mShareView = null;
    target.mCoverView = null;
    target.mTitleView = null;
    target.mIntroView = null;
    target.mContestantsView = null;
    target.mContestantsCount = null;
    target.mEnrollView = null;
    target.mNextView = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Listeners are removed through the kept view fields, since the activity's fields are already
    // null at this point.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewShareView.setOnClickListener(null);
    viewShareView = null;
    viewContestantsView.setOnClickListener(null);
    viewContestantsView = null;
    viewEnrollView.setOnClickListener(null);
    viewEnrollView = null;
    viewNextView.setOnClickListener(null);
    viewNextView = null;
  }
}
