/*
 * Forwards each click it receives to OrderDetailsActivity.onClicked, relying on Butter Knife's
 * DebouncingOnClickListener to filter rapid repeat clicks before doClick runs; the binding
 * reference is only stored.
 */
package com.teldelix.app.ui.mall;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderDetailsClickListener extends DebouncingOnClickListener {
  final OrderDetailsActivity_ViewBinding binding;
  final OrderDetailsActivity activity;

  OrderDetailsClickListener(OrderDetailsActivity_ViewBinding binding,
      OrderDetailsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
