/*
 * Debounced click listener whose only job is to pass each accepted click on to the fragment's
 * onClicked method; the stored binding is never read here.
 */
package com.teldelix.app.fragment.found;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FoundClickListener5 extends DebouncingOnClickListener {
  final FoundFragment_ViewBinding binding;
  final FoundFragment fragment;

  FoundClickListener5(FoundFragment_ViewBinding binding, FoundFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked(view);
  }
}
