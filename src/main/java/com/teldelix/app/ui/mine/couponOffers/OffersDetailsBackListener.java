package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click for the back view; forwards the view to the activity's onClicked.
 */
class OffersDetailsBackListener extends DebouncingOnClickListener {
  final OffersDetailsActivity_ViewBinding binding;
  final OffersDetailsActivity activity;

  OffersDetailsBackListener(OffersDetailsActivity_ViewBinding binding,
      OffersDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    // Passes the clicked view through unchanged so onClicked can branch on its id. Rapid repeat
    // taps are dropped by the debouncing base.
    activity.onClicked(view);
  }
}
