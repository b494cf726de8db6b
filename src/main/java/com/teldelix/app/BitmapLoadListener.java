/*
 * Bridges a Glide bitmap request to the preview library's MySimpleTarget. It reports failure and
 * success to that callback and still lets Glide update the target view itself.
 */
package com.teldelix.app;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.MySimpleTarget;

class BitmapLoadListener implements RequestListener<Bitmap> {
    final MyApplication.GlideImageLoader loader;
    final MySimpleTarget listener;

    BitmapLoadListener(MyApplication.GlideImageLoader loader, MySimpleTarget listener) {
        this.loader = loader;
        this.listener = listener;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // No drawable is handed to the callback. Returning false lets Glide go on with its own
        // failure handling for the target.
        this.listener.onLoadFailed(null);
        return false;
    }

    @Override
    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false means the event is not consumed, so Glide still sets the bitmap into the
        // ImageView after the callback fires.
        this.listener.onResourceReady();
        return false;
    }
}
