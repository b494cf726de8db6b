/*
 * Binds the views of the fragment's layout into the fragment's fields and wires their clicks, then
 * undoes all of it in unbind. The constructor looks up each id in the source view and stores it on
 * the fragment. For the thirteen clickable views it also keeps the view in a private field and
 * attaches a listener built from this binding and the fragment. unbind may run only once;
 * afterwards the fragment's view fields are null and those thirteen views carry no listener.
 */
package com.teldelix.app.fragment.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.tabTop.SlidingTabLayout;

/**
 * Implements Butter Knife's Unbinder, so the fragment holds a single object that releases every
 * binding made here.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can detach the click listener, since the fragment's own field is nulled
   * separately. The other View fields below play the same role for their ids.
   */
  private View scanView;

  private View settingView;

  private View headImgView;

  private View editInfoView;

  private View concernView;

  private View fansView;

  private View lookView;

  private View contactsView;

  private View joinView;

  private View couponView;

  private View pointView;

  private View customBgView;

  private View resumeView;

  /**
   * source must be the inflated fragment layout. Every lookup is required, so a layout that lacks
   * any of these ids, or has a different widget type at one, fails here with an exception whose
   * message includes the quoted field description.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one call.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mine_title_bar, "field 'mTitleBar'", LinearLayout.class);
    // Clickable views are looked up once as a plain View, so that one reference can be cast into
    // the fragment field, kept in scanView and given a listener.
    view = Utils.findRequiredView(source, R.id.mine_scan, "field 'mMineScan' and method 'onClicked'");
    target.mMineScan = Utils.castView(view, R.id.mine_scan, "field 'mMineScan'", ImageView.class);
    scanView = view;
    // Each clickable view gets its own new listener instance, holding this binding and the
    // fragment.
    view.setOnClickListener(new MineFragmentClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mMineSetting' and method 'onClicked'");
    target.mMineSetting = Utils.castView(view, R.id.mine_setting, "field 'mMineSetting'", ImageView.class);
    settingView = view;
    // MineClickForwarder calls target.onClicked with the settings icon, so the fragment tells
    // clicks apart by the view it is passed.
    view.setOnClickListener(new MineClickForwarder(this, target));
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.mine_head_img, "field 'mMineHeadImg' and method 'onClicked'");
    target.mMineHeadImg = Utils.castView(view, R.id.mine_head_img, "field 'mMineHeadImg'", ImageView.class);
    headImgView = view;
    // MineClickRelay likewise sends head image clicks to onClicked with that view.
    view.setOnClickListener(new MineClickRelay(this, target));
    target.mMineNickName = Utils.findRequiredViewAsType(source, R.id.mine_nick_name, "field 'mMineNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_edit_info, "field 'mMineEditInfo' and method 'onClicked'");
    target.mMineEditInfo = Utils.castView(view, R.id.mine_edit_info, "field 'mMineEditInfo'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new MineFirstClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_concern_view, "field 'mMineConcernView' and method 'onClicked'");
    target.mMineConcernView = Utils.castView(view, R.id.mine_concern_view, "field 'mMineConcernView'", LinearLayout.class);
    concernView = view;
    view.setOnClickListener(new MineSecondClickListener(this, target));
    target.mMineConcernCount = Utils.findRequiredViewAsType(source, R.id.mine_concern_count, "field 'mMineConcernCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_fans_view, "field 'mMineFansView' and method 'onClicked'");
    target.mMineFansView = Utils.castView(view, R.id.mine_fans_view, "field 'mMineFansView'", LinearLayout.class);
    fansView = view;
    view.setOnClickListener(new MineThirdClickListener(this, target));
    target.mMineFansCount = Utils.findRequiredViewAsType(source, R.id.mine_fans_count, "field 'mMineFansCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_look_view, "field 'mMineLookView' and method 'onClicked'");
    target.mMineLookView = Utils.castView(view, R.id.mine_look_view, "field 'mMineLookView'", LinearLayout.class);
    lookView = view;
    view.setOnClickListener(new MineFourthClickListener(this, target));
    target.mMineLookCount = Utils.findRequiredViewAsType(source, R.id.mine_look_count, "field 'mMineLookCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_contacts_view, "field 'mMineContactsView' and method 'onClicked'");
    target.mMineContactsView = Utils.castView(view, R.id.mine_contacts_view, "field 'mMineContactsView'", LinearLayout.class);
    contactsView = view;
    view.setOnClickListener(new MineFifthClickListener(this, target));
    target.mMineContactsCount = Utils.findRequiredViewAsType(source, R.id.mine_contacts_count, "field 'mMineContactsCount'", TextView.class);
    // The display-only fields from here are filled without a listener, so unbind has nothing to
    // detach for them.
    target.mMineShowmeId = Utils.findRequiredViewAsType(source, R.id.mine_showme_id, "field 'mMineShowmeId'", TextView.class);
    target.mMineSex = Utils.findRequiredViewAsType(source, R.id.mine_sex, "field 'mMineSex'", ImageView.class);
    target.mMineAddress = Utils.findRequiredViewAsType(source, R.id.mine_address, "field 'mMineAddress'", TextView.class);
    target.mMineAge = Utils.findRequiredViewAsType(source, R.id.mine_age, "field 'mMineAge'", TextView.class);
    target.mMineSignatureText = Utils.findRequiredViewAsType(source, R.id.mine_signature_text, "field 'mMineSignatureText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_join_view, "field 'mMineJoinView' and method 'onClicked'");
    target.mMineJoinView = Utils.castView(view, R.id.mine_join_view, "field 'mMineJoinView'", LinearLayout.class);
    joinView = view;
    view.setOnClickListener(new MineSixthClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.mine_coupon_view, "field 'mMineCouponView' and method 'onClicked'");
    target.mMineCouponView = Utils.castView(view, R.id.mine_coupon_view, "field 'mMineCouponView'", LinearLayout.class);
    couponView = view;
    view.setOnClickListener(new MineClickListenerOne(this, target));
    view = Utils.findRequiredView(source, R.id.mine_point_view, "field 'mMinePointView' and method 'onClicked'");
    target.mMinePointView = Utils.castView(view, R.id.mine_point_view, "field 'mMinePointView'", LinearLayout.class);
    pointView = view;
    view.setOnClickListener(new MineClickListenerTwo(this, target));
    view = Utils.findRequiredView(source, R.id.mine_custom_bg_view, "field 'mMineCustomBgView' and method 'onClicked'");
    target.mMineCustomBgView = Utils.castView(view, R.id.mine_custom_bg_view, "field 'mMineCustomBgView'", LinearLayout.class);
    customBgView = view;
    view.setOnClickListener(new MineClickListenerThree(this, target));
    view = Utils.findRequiredView(source, R.id.mine_resume_view, "field 'mMineResumeView' and method 'onClicked'");
    target.mMineResumeView = Utils.castView(view, R.id.mine_resume_view, "field 'mMineResumeView'", LinearLayout.class);
    resumeView = view;
    view.setOnClickListener(new MineClickListenerFour(this, target));
    target.mMineTabLayout = Utils.findRequiredViewAsType(source, R.id.mine_tabLayout, "field 'mMineTabLayout'", SlidingTabLayout.class);
    target.mMineViewPager = Utils.findRequiredViewAsType(source, R.id.mine_viewPager, "field 'mMineViewPager'", ViewPager.class);
  }

  /**
   * Releases what the constructor bound in three steps: clear target, null the fragment fields,
   * then detach the listeners.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field write, so the guard above trips on every later call.
    this.target = null;

    // Nulling these stops the fragment from holding views of a destroyed layout; fragment code
    // that reads them after this sees null.
    target.mTitleBar = null;
    target.mMineScan = null;
    target.mMineSetting = null;
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mMineHeadImg = null;
    target.mMineNickName = null;
    target.mMineEditInfo = null;
    target.mMineConcernView = null;
    target.mMineConcernCount = null;
    target.mMineFansView = null;
    target.mMineFansCount = null;
    target.mMineLookView = null;
    target.mMineLookCount = null;
    target.mMineContactsView = null;
    target.mMineContactsCount = null;
    target.mMineShowmeId = null;
    target.mMineSex = null;
    target.mMineAddress = null;
    target.mMineAge = null;
    target.mMineSignatureText = null;
    target.mMineJoinView = null;
    target.mMineCouponView = null;
    target.mMinePointView = null;
    target.mMineCustomBgView = null;
    target.mMineResumeView = null;
    target.mMineTabLayout = null;
    target.mMineViewPager = null;

    // Setting a null listener removes the listener, which holds this binding and the fragment,
    // from the view. The field is then nulled so the binding holds no view either.
    scanView.setOnClickListener(null);
    scanView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    headImgView.setOnClickListener(null);
    headImgView = null;
    editInfoView.setOnClickListener(null);
    editInfoView = null;
    concernView.setOnClickListener(null);
    concernView = null;
    fansView.setOnClickListener(null);
    fansView = null;
    lookView.setOnClickListener(null);
    lookView = null;
    contactsView.setOnClickListener(null);
    contactsView = null;
    joinView.setOnClickListener(null);
    joinView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    pointView.setOnClickListener(null);
    pointView = null;
    customBgView.setOnClickListener(null);
    customBgView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
  }
}
