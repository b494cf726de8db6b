/*
 * The animated-GIF counterpart of the bitmap listener: it relays the outcome of a Glide
 * GifDrawable request to a MySimpleTarget and never consumes the event.
 */
package com.teldelix.app;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.MySimpleTarget;

class DrawableLoadListener implements RequestListener<GifDrawable> {
    final MyApplication.GlideImageLoader loader;
    final MySimpleTarget listener;

    DrawableLoadListener(MyApplication.GlideImageLoader loader, MySimpleTarget listener) {
        this.loader = loader;
        this.listener = listener;
    }


    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {

        // Passes no drawable to the callback. Returning false leaves the target's usual error
        // handling to Glide.
        listener.onLoadFailed(null);

        return false;
    }

    @Override
    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
        // The callback is told the GIF is ready, and returning false lets Glide still place and
        // start the drawable in the ImageView.
        listener.onResourceReady();
        return false;
    }
}
