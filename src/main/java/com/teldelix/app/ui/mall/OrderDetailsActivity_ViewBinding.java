package com.teldelix.app.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires OrderDetailsActivity's views; each clickable view forwards to the screen's click method.
 */
public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener from this view.
   */
  private View viewBackToPrevious;

  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'mTitleBar'");
    // The description string is what the error names if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    // The listener holds both this binding and the activity until unbind clears it.
    view.setOnClickListener(new OrderDetailsClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mStatus = Utils.findRequiredViewAsType(source, R.id.details_status, "field 'mStatus'", TextView.class);
    target.mOrderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'mOrderNo'", TextView.class);
    target.mCover = Utils.findRequiredViewAsType(source, R.id.details_cover, "field 'mCover'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.details_title, "field 'mTitle'", TextView.class);
    // The shop name goes into the view with id details_type.
    target.mShopName = Utils.findRequiredViewAsType(source, R.id.details_type, "field 'mShopName'", TextView.class);
    target.mSinglePrice = Utils.findRequiredViewAsType(source, R.id.details_single_price, "field 'mSinglePrice'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.details_count, "field 'mCount'", TextView.class);
    target.mCurrentSum = Utils.findRequiredViewAsType(source, R.id.details_current_sum, "field 'mCurrentSum'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mStatus = null;
    target.mOrderNo = null;
    target.mCover = null;
    target.mTitle = null;
    target.mShopName = null;
    target.mSinglePrice = null;
    target.mCount = null;
    target.mCurrentSum = null;

    // Removing the listener lets the view drop its reference to the activity.
    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
  }
}
