/*
 * Hands a debounced click straight to the activity's onClicked with the clicked view, so the
 * activity can tell the source apart by id; the binding reference is unused.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CustomBgActivitySecondClickListener extends DebouncingOnClickListener {
    final CustomBgActivity_ViewBinding binding;
    final CustomBgActivity activity;

    CustomBgActivitySecondClickListener(CustomBgActivity_ViewBinding binding, CustomBgActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
