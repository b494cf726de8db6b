/*
 * Hands every click that survives ButterKnife's debouncing, which drops clicks arriving before the
 * previous click's frame ends, to ActPlayerActivity.onClicked with its view.
 */
package com.teldelix.app.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActPlayerOnClickListener extends DebouncingOnClickListener {

    final ActPlayerActivity_ViewBinding binding;
    final ActPlayerActivity activity;

    ActPlayerOnClickListener(ActPlayerActivity_ViewBinding binding, ActPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
