/*
 * Sends each click that passes the ButterKnife debounce to JoinMatchActivity's onClicked method,
 * which receives the clicked view to tell clicks apart.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class JoinMatchClickListener extends DebouncingOnClickListener {
  final JoinMatchActivity_ViewBinding binding;

  final JoinMatchActivity activity;

  JoinMatchClickListener(JoinMatchActivity_ViewBinding binding, JoinMatchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
