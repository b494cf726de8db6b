/*
 * Forwards a click on a MemberPointActivity view to the activity's onClicked. ButterKnife's
 * DebouncingOnClickListener runs doClick for one click and drops further clicks until the next
 * main-thread frame.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberPointClickListener2 extends DebouncingOnClickListener {
  final MemberPointActivity_ViewBinding binding;

  final MemberPointActivity target;

  MemberPointClickListener2(MemberPointActivity_ViewBinding binding,
      MemberPointActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClicked(view);
  }
}
