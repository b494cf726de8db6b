/*
 * Binds MemberPointActivity's seven annotated views by id under source. The four clickable views
 * (back, details, help and exchange) each get their own listener instance, of four different
 * listener classes, all built from this binding and the target. unbind clears the target's view
 * fields, detaches those four listeners and drops every reference, and a second call throws.
 */
package com.teldelix.app.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class MemberPointActivity_ViewBinding implements Unbinder {
  private MemberPointActivity target;

  /**
   * The four clickable views are kept only so unbind can remove their listeners.
   */
  private View backView;

  private View pointDetailsView;

  private View pointHelpView;

  private View pointExchangeView;

  public MemberPointActivity_ViewBinding(final MemberPointActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequired helpers throw, naming the field, when a view is missing or has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_activity_title_bar, "field 'mTitleBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back_to_previous, "field 'mBackToPre' and method 'onClicked'");
    target.mBackToPre = Utils.castView(view, R.id.rl_back_to_previous, "field 'mBackToPre'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new MemberPointClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'mTitleText'", TextView.class);
    target.mPointNum = Utils.findRequiredViewAsType(source, R.id.tv_point_num, "field 'mPointNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_point_details, "field 'mPointDetails' and method 'onClicked'");
    target.mPointDetails = Utils.castView(view, R.id.iv_point_details, "field 'mPointDetails'", ImageView.class);
    pointDetailsView = view;
    // Details uses MemberPointClickListener2, help uses MemberPointSecondClickListener and
    // exchange uses MemberPointSecondClickListener2; keep this pairing in mind when changing a
    // view's handler.
    view.setOnClickListener(new MemberPointClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.iv_point_help_question, "field 'mPointHelp' and method 'onClicked'");
    target.mPointHelp = Utils.castView(view, R.id.iv_point_help_question, "field 'mPointHelp'", ImageView.class);
    pointHelpView = view;
    view.setOnClickListener(new MemberPointSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_point_exchange, "field 'mPointExchange' and method 'onClicked'");
    target.mPointExchange = Utils.castView(view, R.id.tv_point_exchange, "field 'mPointExchange'", TextView.class);
    pointExchangeView = view;
    view.setOnClickListener(new MemberPointSecondClickListener2(this, target));
  }

  @Override
  public void unbind() {
    MemberPointActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPre = null;
    target.mTitleText = null;
    target.mPointNum = null;
    target.mPointDetails = null;
    target.mPointHelp = null;
    target.mPointExchange = null;

    // Removing each listener stops its bound activity from still receiving clicks through these
    // views.
    backView.setOnClickListener(null);
    backView = null;
    pointDetailsView.setOnClickListener(null);
    pointDetailsView = null;
    pointHelpView.setOnClickListener(null);
    pointHelpView = null;
    pointExchangeView.setOnClickListener(null);
    pointExchangeView = null;
  }
}
