/*
 * Stand-in for IZoomMediaLoader of ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): the
 * image loader the app registers with ZoomMediaLoader; the preview screen loads every image
 * through it.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

public interface IZoomMediaLoader {

    /** Loads a still image at path into imageView, reporting to simpleTarget. */
    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** Loads an animated GIF at path into imageView, reporting to simpleTarget. */
    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    /** The page showing an image has stopped. */
    void onStop(Fragment context);

    /** The preview has closed: drop cached images. */
    void clearMemory(Context c);
}
