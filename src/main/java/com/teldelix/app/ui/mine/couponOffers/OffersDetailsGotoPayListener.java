/*
 * A debounced click listener for the go-to-pay view. It passes the clicked view to
 * OffersDetailsActivity.onClicked, which picks the action by the view's id.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OffersDetailsGotoPayListener extends DebouncingOnClickListener {
  final OffersDetailsActivity_ViewBinding binding;

  final OffersDetailsActivity activity;

  OffersDetailsGotoPayListener(OffersDetailsActivity_ViewBinding binding,
      OffersDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
