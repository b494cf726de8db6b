/*
 * Glide target that, once a Bitmap has loaded, wraps it in a BitmapDrawable and sets it as the
 * background of the chartsTitleBg view in the given NewChartsAdapter view holder, replacing
 * whatever background it had.
 */
package com.teldelix.app.fragment.home.charts;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

class BitmapBackgroundTarget extends SimpleTarget<Bitmap> {
    final NewChartsAdapter adapter;
    final NewChartsAdapter.ViewHolder holder;

    BitmapBackgroundTarget(NewChartsAdapter adapter, NewChartsAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        BitmapDrawable drawable = new BitmapDrawable(resource);
        holder.chartsTitleBg.setBackground(drawable);
    }
}
