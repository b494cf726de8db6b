/*
 * Stand-in for ZoomMediaLoader of ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): holds
 * the one image loader the preview screen uses. The app calls getInstance().init(loader) once at
 * start-up.
 */
package com.previewlibrary;

import com.previewlibrary.loader.IZoomMediaLoader;

public class ZoomMediaLoader {

    private static final ZoomMediaLoader INSTANCE = new ZoomMediaLoader();

    private volatile IZoomMediaLoader loader;

    private ZoomMediaLoader() {
    }

    public static ZoomMediaLoader getInstance() {
        return INSTANCE;
    }

    public void init(IZoomMediaLoader loader) {
        this.loader = loader;
    }

    /** The registered loader; throws if init was never called. */
    public IZoomMediaLoader getLoader() {
        if (loader == null) {
            throw new NullPointerException("ZoomMediaLoader loader no init");
        }
        return loader;
    }
}
