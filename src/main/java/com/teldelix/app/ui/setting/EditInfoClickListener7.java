/*
 * Debounced click listener that passes the clicked view to EditInfoActivity.onClicked, the same
 * method the other numbered listeners call.
 */
package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditInfoClickListener7 extends DebouncingOnClickListener {
  final EditInfoActivity_ViewBinding binding;

  final EditInfoActivity target;

  EditInfoClickListener7(EditInfoActivity_ViewBinding binding, EditInfoActivity target) {
    this.binding = binding;
    this.target = target;
  }

  /**
   * ButterKnife's DebouncingOnClickListener calls this from onClick only when debouncing lets the
   * click through.
   */
  @Override
  public void doClick(View view) {
    this.target.onClicked(view);
  }
}
