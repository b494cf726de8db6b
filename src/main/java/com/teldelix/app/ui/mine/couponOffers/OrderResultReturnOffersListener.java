/*
 * A debounced click listener for the return-to-offers view. It passes the click to
 * OrderResultActivity.onClicked, which finishes the screen for this id.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderResultReturnOffersListener extends DebouncingOnClickListener {
  final OrderResultActivity_ViewBinding binding;

  final OrderResultActivity activity;

  OrderResultReturnOffersListener(OrderResultActivity_ViewBinding binding,
      OrderResultActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
