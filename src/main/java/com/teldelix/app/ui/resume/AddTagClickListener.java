/*
 * Forwards clicks on a bound view to AddTagActivity.onClicked through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeat clicks before calling doClick.
 */
package com.teldelix.app.ui.resume;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddTagClickListener extends DebouncingOnClickListener {
    final AddTagActivity_ViewBinding binding;
    final AddTagActivity activity;

    AddTagClickListener(AddTagActivity_ViewBinding binding, AddTagActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
