/*
 * Passes clicks on FollowActivity's back button to its onClicked method, after the ButterKnife
 * base class has filtered out rapid repeat clicks.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowClickListener extends DebouncingOnClickListener {
  final FollowActivity_ViewBinding binding;

  final FollowActivity activity;

  FollowClickListener(FollowActivity_ViewBinding binding, FollowActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
