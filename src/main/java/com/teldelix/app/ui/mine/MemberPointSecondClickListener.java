/*
 * Like MemberPointClickListener, sends each debounced click to MemberPointActivity's onClicked
 * method, which uses the passed view to tell which view was pressed.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberPointSecondClickListener extends DebouncingOnClickListener {
  final MemberPointActivity_ViewBinding binding;

  final MemberPointActivity activity;

  MemberPointSecondClickListener(MemberPointActivity_ViewBinding binding,
      MemberPointActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.onClicked(view);
  }
}
