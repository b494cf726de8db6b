/*
 * Glide target that sets an ImageView's width to the screen width minus a margin and its height
 * from the loaded image's aspect ratio, then shows the image. ImageLoader.loadScaledImage creates
 * one per request with the view, context and margin it was given.
 */
package com.teldelix.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

final class ScaledImageTarget extends SimpleTarget<Drawable> {

    final ImageView imageView;
    final Context context;
    final int margin;

    ScaledImageTarget(ImageView imageView, Context context, int margin) {
        this.imageView = imageView;
        this.context = context;
        this.margin = margin;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // Ratio of intrinsic width to intrinsic height; an 800 by 600 image gives about 1.333.
        float aspectRatio = ((float) resource.getIntrinsicWidth()) / resource.getIntrinsicHeight();
        ViewGroup.LayoutParams params = this.imageView.getLayoutParams();
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();

        // 宽度为屏幕宽度减去边距，高度按图片宽高比计算
        int width = params.width = displayMetrics.widthPixels - this.margin;
        // With a 1080 px screen and margin 60, the width is 1020 and the height is 1020 / 1.333,
        // about 765; the cast truncates any fraction.
        params.height = (int) (width / aspectRatio);

        // The params are set back on the view so it lays out again at the new size before the
        // drawable is shown.
        this.imageView.setLayoutParams(params);
        this.imageView.setImageDrawable(resource);
    }

}
