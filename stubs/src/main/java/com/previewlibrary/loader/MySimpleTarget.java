/*
 * Stand-in for MySimpleTarget of ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): the
 * callback an IZoomMediaLoader reports a preview image load to.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

public interface MySimpleTarget {

    /** The image is loaded and shown. */
    void onResourceReady();

    /** The image failed to load; errorDrawable may be null. */
    void onLoadFailed(Drawable errorDrawable);
}
