/*
 * A debounced click listener for the my-coupons view. It passes the click to
 * OrderResultActivity.onClicked, which opens MyCouponActivity and then finishes.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderResultReturnMyCouponListener extends DebouncingOnClickListener {
  final OrderResultActivity_ViewBinding binding;

  final OrderResultActivity activity;

  OrderResultReturnMyCouponListener(OrderResultActivity_ViewBinding binding,
      OrderResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
