/*
 * Listens to the fade-and-shrink animation that ViewFadeListener starts and, when it ends, runs
 * the owner's ActionListener if one was given; start and repeat events are ignored.
 */
package com.teldelix.app.util;

import android.view.animation.Animation;

class DismissAnimationListener implements Animation.AnimationListener {
    final ViewFadeListener owner;

    DismissAnimationListener(ViewFadeListener viewFadeListener) {
        owner = viewFadeListener;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback is read from the owner at the moment the animation ends; null makes the end
        // a no-op.
        if (owner.callback != null) {
            owner.callback.onAction();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }
}
