package com.teldelix.app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.teldelix.app.callback.ActionListener;

/**
 * Hides a view with an animation, then runs a callback (typically setting the view GONE).
 * The view first stays as it is for a moment, so a just-changed icon (e.g. a follow tick) can be
 * seen; {@link ViewFadeListener} then fades and shrinks it, and {@link DismissAnimationListener}
 * runs the callback when that ends.
 */
public class ViewUtils {

    /** How long the view is held before it starts fading out, in ms. */
    private static final long HOLD_DURATION = 500;

    private ViewUtils() {
    }

    public static void hideAnimated(View view, ActionListener onHidden) {
        // With no view, the callback is not run either.
        if (view == null) {
            return;
        }
        // A still animation (alpha 1 -> 1) is the hold; its end starts the fade-and-shrink.
        Animation hold = new AlphaAnimation(1f, 1f);
        hold.setDuration(HOLD_DURATION);
        hold.setAnimationListener(new ViewFadeListener(onHidden, view));
        view.startAnimation(hold);
    }

    public static void fadeOutView(View view, ActionListener onHidden) {
        // fadeOutView and runAfterAnimation behave exactly like hideAnimated.
        hideAnimated(view, onHidden);
    }

    public static void runAfterAnimation(View view, ActionListener onHidden) {
        hideAnimated(view, onHidden);
    }
}
