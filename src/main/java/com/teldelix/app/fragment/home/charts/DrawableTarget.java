/*
 * Glide target used by NewChartsFragment.BannerImageLoader: when a banner image has loaded as a
 * Drawable, it becomes the background of the given TextView inside the inflated banner page.
 */
package com.teldelix.app.fragment.home.charts;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class DrawableTarget extends SimpleTarget<android.graphics.drawable.Drawable> {
    final NewChartsFragment.BannerImageLoader binder;
    final TextView textView;

    DrawableTarget(NewChartsFragment.BannerImageLoader binder, TextView textView) {
        this.binder = binder;
        this.textView = textView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        textView.setBackground(resource);
    }
}
