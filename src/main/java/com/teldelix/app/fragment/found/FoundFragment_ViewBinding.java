/*
 * Wires FoundFragment to its inflated layout. The constructor stores twenty-two views in the
 * fragment's fields. For the ten clickable ones it also keeps its own reference and installs a
 * listener object built from this binding and the target. unbind reverses both steps: it nulls the
 * fragment's fields, then removes each listener and drops the saved views, so a second call
 * throws.
 */
package com.teldelix.app.fragment.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;
import com.youth.banner.Banner;

public class FoundFragment_ViewBinding implements Unbinder {
  /**
   * Set to null at the start of unbind, so a null here means the bindings are already cleared.
   */
  private FoundFragment target;

  /**
   * Views that get a click listener. They are kept here so unbind can detach the listeners after
   * the fragment's own fields have been nulled.
   */
  private View locationChoseView;
  private View nearDevicesView;
  private View activityView;
  private View jobView;
  private View loveView;
  private View recruitView;
  private View activityAllView;
  private View loveAllView;
  private View jobAllView;
  private View recruitAllView;

  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    // Views without click handling use findRequiredViewAsType, which does the lookup and the type
    // check in one call. The string names the field in the exception if either check fails.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", RelativeLayout.class);
    View view;
    // Clickable views take two steps, findRequiredView and then castView, so the same View can be
    // cast into the fragment field and also saved for listener setup. The local view is reused for
    // each of them.
    view = Utils.findRequiredView(source, R.id.location_chose, "field 'mLocationChose' and method 'onClicked'");
    target.mLocationChose = Utils.castView(view, R.id.location_chose, "field 'mLocationChose'", LinearLayout.class);
    locationChoseView = view;
    // Each clickable view gets its own numbered listener class, built with this binding and the
    // target fragment.
    view.setOnClickListener(new FoundClickListener1(this, target));
    target.mLocationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'mLocationName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.near_devices, "field 'mNearDevices' and method 'onClicked'");
    target.mNearDevices = Utils.castView(view, R.id.near_devices, "field 'mNearDevices'", ImageView.class);
    nearDevicesView = view;
    view.setOnClickListener(new FoundClickListener2(this, target));
    target.mFoundBanner = Utils.findRequiredViewAsType(source, R.id.found_banner, "field 'mFoundBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.found_activity, "field 'mFoundActivity' and method 'onClicked'");
    target.mFoundActivity = Utils.castView(view, R.id.found_activity, "field 'mFoundActivity'", LinearLayout.class);
    activityView = view;
    view.setOnClickListener(new FoundClickListener3(this, target));
    // Numbering follows the order of assignment, not the @OnClick list: 3 is found_activity, 4
    // found_job, 5 found_love and 6 found_recruit.
    view = Utils.findRequiredView(source, R.id.found_job, "field 'mFoundJob' and method 'onClicked'");
    target.mFoundJob = Utils.castView(view, R.id.found_job, "field 'mFoundJob'", LinearLayout.class);
    jobView = view;
    view.setOnClickListener(new FoundClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.found_love, "field 'mFoundLove' and method 'onClicked'");
    target.mFoundLove = Utils.castView(view, R.id.found_love, "field 'mFoundLove'", LinearLayout.class);
    loveView = view;
    view.setOnClickListener(new FoundClickListener5(this, target));
    view = Utils.findRequiredView(source, R.id.found_recruit, "field 'mFoundRecruit' and method 'onClicked'");
    target.mFoundRecruit = Utils.castView(view, R.id.found_recruit, "field 'mFoundRecruit'", LinearLayout.class);
    recruitView = view;
    view.setOnClickListener(new FoundClickListener6(this, target));
    target.mFoundActView = Utils.findRequiredViewAsType(source, R.id.found_act_view, "field 'mFoundActView'", LinearLayout.class);
    // Listeners 7 to 10 go to the four "all" views in the order act, love, job, recruit.
    view = Utils.findRequiredView(source, R.id.found_act_all, "field 'mFoundActAll' and method 'onClicked'");
    target.mFoundActAll = Utils.castView(view, R.id.found_act_all, "field 'mFoundActAll'", LinearLayout.class);
    activityAllView = view;
    view.setOnClickListener(new FoundClickListener7(this, target));
    target.mActRecyclerView = Utils.findRequiredViewAsType(source, R.id.act_recycler_view, "field 'mActRecyclerView'", RecyclerView.class);
    target.mFoundLoveView = Utils.findRequiredViewAsType(source, R.id.found_love_view, "field 'mFoundLoveView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.found_love_all, "field 'mFoundLoveAll' and method 'onClicked'");
    target.mFoundLoveAll = Utils.castView(view, R.id.found_love_all, "field 'mFoundLoveAll'", LinearLayout.class);
    loveAllView = view;
    view.setOnClickListener(new FoundClickListener8(this, target));
    target.mLoveRecyclerView = Utils.findRequiredViewAsType(source, R.id.love_recycler_view, "field 'mLoveRecyclerView'", RecyclerView.class);
    target.mFoundJobView = Utils.findRequiredViewAsType(source, R.id.found_job_view, "field 'mFoundJobView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.found_job_all, "field 'mFoundJobAll' and method 'onClicked'");
    target.mFoundJobAll = Utils.castView(view, R.id.found_job_all, "field 'mFoundJobAll'", LinearLayout.class);
    jobAllView = view;
    view.setOnClickListener(new FoundClickListener9(this, target));
    target.mJobRecyclerView = Utils.findRequiredViewAsType(source, R.id.job_recycler_view, "field 'mJobRecyclerView'", RecyclerView.class);
    target.mFoundRecruitView = Utils.findRequiredViewAsType(source, R.id.found_recruit_view, "field 'mFoundRecruitView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.found_recruit_all, "field 'mFoundRecruitAll' and method 'onClicked'");
    target.mFoundRecruitAll = Utils.castView(view, R.id.found_recruit_all, "field 'mFoundRecruitAll'", LinearLayout.class);
    recruitAllView = view;
    view.setOnClickListener(new FoundClickListener10(this, target));
    target.mRecruitRecyclerView = Utils.findRequiredViewAsType(source, R.id.recruit_recycler_view, "field 'mRecruitRecyclerView'", RecyclerView.class);
    target.mNoMoreView = Utils.findRequiredViewAsType(source, R.id.no_more_view, "field 'mNoMoreView'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read and nulled before anything else, so a repeat call throws before any view is
    // touched.
    FoundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLocationChose = null;
    target.mLocationName = null;
    target.mNearDevices = null;
    target.mFoundBanner = null;
    target.mFoundActivity = null;
    target.mFoundJob = null;
    target.mFoundLove = null;
    target.mFoundRecruit = null;
    target.mFoundActView = null;
    target.mFoundActAll = null;
    target.mActRecyclerView = null;
    target.mFoundLoveView = null;
    target.mFoundLoveAll = null;
    target.mLoveRecyclerView = null;
    target.mFoundJobView = null;
    target.mFoundJobAll = null;
    target.mJobRecyclerView = null;
    target.mFoundRecruitView = null;
    target.mFoundRecruitAll = null;
    target.mRecruitRecyclerView = null;
    target.mNoMoreView = null;

    // Listeners are removed through the saved view fields, because the fragment's fields are
    // already null at this point. Each view's listener is cleared before its reference is dropped.
    locationChoseView.setOnClickListener(null);
    locationChoseView = null;
    nearDevicesView.setOnClickListener(null);
    nearDevicesView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    loveView.setOnClickListener(null);
    loveView = null;
    recruitView.setOnClickListener(null);
    recruitView = null;
    activityAllView.setOnClickListener(null);
    activityAllView = null;
    loveAllView.setOnClickListener(null);
    loveAllView = null;
    jobAllView.setOnClickListener(null);
    jobAllView = null;
    recruitAllView.setOnClickListener(null);
    recruitAllView = null;
  }
}
