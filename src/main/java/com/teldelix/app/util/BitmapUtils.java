/*
 * Bitmap helpers: downsampled decoding from a file, centre cropping to a width:height ratio, and
 * encoding under a byte limit. Failures are logged and turn into a null or partial result rather
 * than an exception; AppUtils.loadUrlBitmapAsync runs cropToRatio and then compressToLimit on
 * downloaded images.
 */
package com.teldelix.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {

    public static Bitmap decodeFile(String path) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(new File(path));
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            // inSampleSize 8 divides both dimensions by 8, so a 4000x3000 file decodes to 500x375,
            // one sixty-fourth of the pixels.
            o2.inSampleSize = 8;
            o2.inPurgeable = true;
            o2.inInputShareable = true;
            return BitmapFactory.decodeStream(fis, null, o2);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached after an OutOfMemoryError (silently) or any other exception (logged); the stream
        // is closed in every case.
        return null;
    }

    public static Bitmap cropToRatio(Bitmap bitmap, float aspectRatioL, float aspectRatioR) {
        Bitmap cropped = null;
        try {
            float bmpW = bitmap.getWidth();
            float bmpH = bitmap.getHeight();
            float targetAspectRatio = aspectRatioL / aspectRatioR;

            float newW, newH, offsetX, offsetY;

            // Keeps the full width when the image is taller than the ratio allows, otherwise the
            // full height, and centres the crop on the trimmed axis. For 5:4 (1.25) a 1000x1000
            // bitmap becomes 1000x800 at y offset 100, and a 2000x1000 bitmap becomes 1250x1000 at
            // x offset 375.
            if (bmpH > bmpW / targetAspectRatio) {
                newW = bmpW;
                newH = bmpW / targetAspectRatio;
                offsetX = 0;
                offsetY = (bmpH - newH) / 2.0F;
            } else {
                newH = bmpH;
                newW = targetAspectRatio * bmpH;
                offsetX = (bmpW - newW) / 2.0F;
                offsetY = 0;
            }

            // Float sizes and offsets are truncated by the int casts. The source is left as it is,
            // so the caller still owns and must recycle it.
            cropped = Bitmap.createBitmap(bitmap, (int) offsetX, (int) offsetY,
                    (int) newW, (int) newH, null, false);

        } catch (Exception e) {
            LogUtils.logException(e);
        }

        // Null when any exception occurred, for example a null bitmap.
        return cropped;
    }

    public static byte[] compressToLimit(Bitmap bitmap, int limitByte) {
        ByteArrayOutputStream outputStream = null;

        try {
            outputStream = new ByteArrayOutputStream();
            // PNG is lossless, so this first pass is returned unchanged whenever it already fits
            // within limitByte.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            int options = 100;
            // Otherwise re-encodes as JPEG at quality 100, 90 and down to 20; the loop stops once
            // the size fits or after the quality-20 pass, so the returned bytes can still exceed
            // the limit.
            while (outputStream.toByteArray().length > limitByte && options != 10) {
                outputStream.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream);
                options -= 10;
            }

            outputStream.close();
        } catch (Exception e) {
            LogUtils.logException(e);
        }

        return outputStream.toByteArray();
    }
}
