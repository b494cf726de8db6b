/*
 * Forwards clicks on FansActivity's back button to its onClicked method; the ButterKnife base
 * class drops rapid repeat clicks before doClick runs.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FansClickListener extends DebouncingOnClickListener {
  final FansActivity_ViewBinding binding;

  final FansActivity activity;

  FansClickListener(FansActivity_ViewBinding binding, FansActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
