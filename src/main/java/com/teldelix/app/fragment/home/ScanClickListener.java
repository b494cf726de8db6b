/*
 * Forwards a debounced click on the scan image to HomeFragment.onClicked, which starts the capture
 * screen because the view id is not img_search.
 */
package com.teldelix.app.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {
  final HomeFragment_ViewBinding binding;

  final HomeFragment fragment;

  ScanClickListener(HomeFragment_ViewBinding binding, HomeFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClicked(view);
  }
}
