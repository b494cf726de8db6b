/*
 * Forwards each click that the debouncing base class allows to activity.onClicked along with the
 * clicked view, so the activity can tell sources apart.
 */
package com.teldelix.app.ui.play;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlayerClickListener6 extends DebouncingOnClickListener {
    final PlayerActivity_ViewBinding binding;
    final PlayerActivity activity;

    PlayerClickListener6(PlayerActivity_ViewBinding binding, PlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClicked(view);
    }
}
