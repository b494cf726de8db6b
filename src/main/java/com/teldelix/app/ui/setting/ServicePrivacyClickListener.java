/*
 * Keeps the binding and activity it is built with; each click that gets past the debounce is
 * passed to ServicePrivacyActivity.onClicked.
 */
package com.teldelix.app.ui.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ServicePrivacyClickListener extends DebouncingOnClickListener {
  final ServicePrivacyActivity_ViewBinding binding;
  final ServicePrivacyActivity activity;

  ServicePrivacyClickListener(ServicePrivacyActivity_ViewBinding binding,
      ServicePrivacyActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onClicked(view);
  }
}
