/*
 * Forwards a click on a second MemberPointActivity view to the same onClicked, which tells the
 * views apart. ButterKnife's DebouncingOnClickListener runs doClick for one click and drops
 * further clicks until the next frame.
 */
package com.teldelix.app.ui.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MemberPointSecondClickListener2 extends DebouncingOnClickListener {
  final MemberPointActivity_ViewBinding binding;

  final MemberPointActivity target;

  MemberPointSecondClickListener2(MemberPointActivity_ViewBinding binding,
      MemberPointActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    this.target.onClicked(view);
  }
}
