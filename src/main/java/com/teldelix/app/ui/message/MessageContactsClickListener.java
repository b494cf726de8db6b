/*
 * Keeps the binding and activity passed at construction, and for each click that the debouncing
 * base class lets through, passes the clicked view to the activity's onClicked method.
 */
package com.teldelix.app.ui.message;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards debounced clicks of the bound view to the contacts activity.
 */
class MessageContactsClickListener extends DebouncingOnClickListener {
  final MessageContactsActivity_ViewBinding binding;
  final MessageContactsActivity activity;

  MessageContactsClickListener(MessageContactsActivity_ViewBinding binding, MessageContactsActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClicked(view);
  }
}
