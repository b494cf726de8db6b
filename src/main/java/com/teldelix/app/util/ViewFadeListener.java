/*
 * Chains a dismiss effect after another animation: when the animation it listens to ends, it
 * starts a one-second fade-and-shrink on the same view and hands completion to
 * DismissAnimationListener, which runs the ActionListener. That listener reads callback through
 * this object, so the field is shared between the two.
 */
package com.teldelix.app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import com.teldelix.app.callback.ActionListener;

final class ViewFadeListener implements Animation.AnimationListener {
    final ActionListener callback;
    final View view;

    ViewFadeListener(ActionListener actionListener, View view) {
        this.callback = actionListener;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // true makes the alpha and scale animations share the set's interpolator.
        AnimationSet animationSet = new AnimationSet(true);

        AlphaAnimation alphaAnimation1 = new AlphaAnimation(1f, 0.0f);

        // Scales both axes from full size to 10% around the view's centre (pivot 0.5 of its own
        // width and height) while alpha goes from opaque to transparent.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1f, 0.1f,
                1f, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);


        animationSet.addAnimation(alphaAnimation1);
        animationSet.addAnimation(scaleAnimation);
        // The duration set on the set applies to both child animations.
        animationSet.setDuration(1000);
        Animation.AnimationListener dismissListener = new DismissAnimationListener(this);

        animationSet.setAnimationListener(dismissListener);
        // Nothing here sets fillAfter or changes visibility, so what happens to the view
        // afterwards is left to the callback.
        view.startAnimation(animationSet);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
