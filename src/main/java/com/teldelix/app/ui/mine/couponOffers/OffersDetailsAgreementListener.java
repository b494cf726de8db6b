/*
 * A debounced click listener for the pay-agreement view. It passes the clicked view to
 * OffersDetailsActivity.onClicked, which tells the sources apart by id.
 */
package com.teldelix.app.ui.mine.couponOffers;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OffersDetailsAgreementListener extends DebouncingOnClickListener {
  final OffersDetailsActivity_ViewBinding binding;

  final OffersDetailsActivity activity;

  OffersDetailsAgreementListener(OffersDetailsActivity_ViewBinding binding,
      OffersDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
