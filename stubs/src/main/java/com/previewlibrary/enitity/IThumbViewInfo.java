/*
 * Stand-in for IThumbViewInfo of ZoomPreviewPicture (com.ycjiang:ImagePreview, not served): one
 * image handed to the previewer. Parcelable, because GPreviewBuilder passes the list in an Intent.
 * (The package name "enitity" is the library's own spelling.)
 */
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    /** Address of the image to show. */
    String getUrl();

    /** Bounds of the thumbnail the preview opens from; may be null. */
    Rect getBounds();

    /** Address of a video for this item, or null for a plain image. */
    String getVideoUrl();
}
