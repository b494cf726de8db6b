/*
 * Connects SettingActivity's fifteen view fields to the inflated layout through Butter Knife's
 * Utils, which throw with the given description when an id is missing or the view has the wrong
 * type. Nine clickable views each get their own listener instance and are kept in fields here,
 * because unbind must detach those listeners after nulling the activity's fields. Each binding is
 * made for one target and unbinds once.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private SettingActivity target;

  private View backView;

  private View userInfoView;

  private View wifiView;

  private View aboutView;

  private View serviceAgreementView;

  private View privacyPolicyView;

  private View helpView;

  private View clearCacheView;

  private View exitAccountView;

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    View view;
    // For clickable ids the view is fetched untyped, then cast for the field, stored and given a
    // listener, all from one lookup.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    // Each listener is a new instance holding this binding and the target; the seven for wifi
    // through exit all pass the view to SettingActivity.onClicked, which branches on its id.
    view.setOnClickListener(new SettingClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mUserHeadImg = Utils.findRequiredViewAsType(source, R.id.user_head_img, "field 'mUserHeadImg'", ImageView.class);
    target.mLoginType = Utils.findRequiredViewAsType(source, R.id.login_type, "field 'mLoginType'", TextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_info_view, "field 'mUserInfoView' and method 'onClicked'");
    target.mUserInfoView = Utils.castView(view, R.id.user_info_view, "field 'mUserInfoView'", LinearLayout.class);
    userInfoView = view;
    view.setOnClickListener(new SettingBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.wifi_btn, "field 'mWifiBtn' and method 'onClicked'");
    target.mWifiBtn = Utils.castView(view, R.id.wifi_btn, "field 'mWifiBtn'", ImageView.class);
    wifiView = view;
    view.setOnClickListener(new WifiBtnClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.about_showme, "field 'mAboutShowme' and method 'onClicked'");
    target.mAboutShowme = Utils.castView(view, R.id.about_showme, "field 'mAboutShowme'", RelativeLayout.class);
    aboutView = view;
    view.setOnClickListener(new AboutShowmeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.service_agreement, "field 'mServiceAgreement' and method 'onClicked'");
    target.mServiceAgreement = Utils.castView(view, R.id.service_agreement, "field 'mServiceAgreement'", RelativeLayout.class);
    serviceAgreementView = view;
    view.setOnClickListener(new ServiceAgreementClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.privacy_policy, "field 'mPrivacyPolicy' and method 'onClicked'");
    target.mPrivacyPolicy = Utils.castView(view, R.id.privacy_policy, "field 'mPrivacyPolicy'", RelativeLayout.class);
    privacyPolicyView = view;
    view.setOnClickListener(new PrivacyPolicyClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onClicked'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", RelativeLayout.class);
    helpView = view;
    view.setOnClickListener(new HelpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.clear_cache, "field 'mClearCache' and method 'onClicked'");
    target.mClearCache = Utils.castView(view, R.id.clear_cache, "field 'mClearCache'", RelativeLayout.class);
    clearCacheView = view;
    view.setOnClickListener(new ClearCacheClickListener(this, target));
    // The cache size label is bound without a listener, so no view is stored for it.
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exit_account, "field 'mExitAccount' and method 'onClicked'");
    target.mExitAccount = Utils.castView(view, R.id.exit_account, "field 'mExitAccount'", TextView.class);
    exitAccountView = view;
    view.setOnClickListener(new ExitAccountClickListener(this, target));
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of these fields in SettingActivity meets null.
    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mUserHeadImg = null;
    target.mLoginType = null;
    target.mUserName = null;
    target.mUserInfoView = null;
    target.mWifiBtn = null;
    target.mAboutShowme = null;
    target.mServiceAgreement = null;
    target.mPrivacyPolicy = null;
    target.mHelp = null;
    target.mClearCache = null;
    target.mCacheSize = null;
    target.mExitAccount = null;

    // Detaching the listeners drops their references to this binding and the activity; the stored
    // views are then nulled too.
    backView.setOnClickListener(null);
    backView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
    wifiView.setOnClickListener(null);
    wifiView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    serviceAgreementView.setOnClickListener(null);
    serviceAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    exitAccountView.setOnClickListener(null);
    exitAccountView = null;
  }
}
