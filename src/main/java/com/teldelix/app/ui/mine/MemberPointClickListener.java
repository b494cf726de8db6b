/*
 * Sends each click that passes the ButterKnife debounce to MemberPointActivity's onClicked method,
 * which receives the clicked view to tell which view was pressed.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberPointClickListener extends DebouncingOnClickListener {
  final MemberPointActivity_ViewBinding binding;

  final MemberPointActivity activity;

  MemberPointClickListener(MemberPointActivity_ViewBinding binding, MemberPointActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
