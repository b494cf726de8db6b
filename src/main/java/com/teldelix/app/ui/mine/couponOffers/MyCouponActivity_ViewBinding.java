package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires MyCouponActivity's views; each clickable view forwards to the screen's click method.
 */
public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View viewBackToPrevious;

  private View viewBuyRecordView;

  private View viewUnusedTab;

  private View viewUsedTab;

  private View viewReturnOffers;

  /**
   * A missing required id throws at bind time. Clickable views keep their own reference for
   * unbind.
   */
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new MyCouponClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'mBuyRecordView' and method 'onClicked'");
    target.mBuyRecordView = view;
    viewBuyRecordView = view;
    view.setOnClickListener(new MyCouponClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.coupon_other_one, "field 'mUnusedTab' and method 'onClicked'");
    // The tab views must be TextViews in the layout, or castView throws naming mUnusedTab or
    // mUsedTab.
    target.mUnusedTab = Utils.castView(view, R.id.coupon_other_one, "field 'mUnusedTab'", TextView.class);
    viewUnusedTab = view;
    view.setOnClickListener(new MyCouponClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.coupon_other_two, "field 'mUsedTab' and method 'onClicked'");
    target.mUsedTab = Utils.castView(view, R.id.coupon_other_two, "field 'mUsedTab'", TextView.class);
    viewUsedTab = view;
    view.setOnClickListener(new MyCouponClickListener4(this, target));
    view = Utils.findRequiredView(source, R.id.return_offers, "field 'mReturnOffers' and method 'onClicked'");
    target.mReturnOffers = view;
    viewReturnOffers = view;
    view.setOnClickListener(new MyCouponClickListener5(this, target));
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_title, "field 'mEmptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    MyCouponActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than run again.
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mBuyRecordView = null;
    target.mUnusedTab = null;
    target.mUsedTab = null;
    target.mReturnOffers = null;
    target.mRecyclerView = null;
    target.mEmptyView = null;

    // The listeners are detached through the saved views, because the target's fields are already
    // null at this point.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewBuyRecordView.setOnClickListener(null);
    viewBuyRecordView = null;
    viewUnusedTab.setOnClickListener(null);
    viewUnusedTab = null;
    viewUsedTab.setOnClickListener(null);
    viewUsedTab = null;
    viewReturnOffers.setOnClickListener(null);
    viewReturnOffers = null;
  }
}
