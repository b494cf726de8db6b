package com.teldelix.app.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri returned by a file or media picker into a file path: file:// Uris, document Uris of
 * the external storage, downloads and media providers, and content:// Uris with a _data column.
 * When no path can be found (e.g. a provider that hides it), the content is copied into the app's
 * cache folder and the copy's path is returned. Never returns null: "" means the Uri could not be
 * read at all.
 */
public class FileUtils3 {

    private FileUtils3() {
    }

    public static String getFilePath(Context context, Uri uri) {
        // Same result as getPath.
        return getPath(context, uri);
    }

    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return "";
        }
        String path = null;
        try {
            // Any exception while resolving is logged and treated as no path, so the copy fallback
            // still runs.
            path = resolvePath(context, uri);
        } catch (Exception e) {
            LogUtils.logException(e);
        }
        // A resolved path whose file does not exist also triggers the copy. If copying fails, that
        // path is still returned as it is.
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            String copy = copyToCache(context, uri);
            if (!TextUtils.isEmpty(copy)) {
                path = copy;
            }
        }
        return path == null ? "" : path;
    }

    private static String resolvePath(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String authority = uri.getAuthority();
            String docId = DocumentsContract.getDocumentId(uri);
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:Download/cv.pdf"
                String[] split = docId.split(":", 2);
                // Only the primary volume maps to a path. Other volumes, and ids without a colon,
                // return null and leave the copy fallback.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(authority)) {
                // A "raw:" id carries the file path itself; substring(4) drops the four-character
                // prefix.
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // Numeric ids are looked up in public downloads. A non-numeric id returns null
                    // instead of throwing.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(authority)) {
                // "image:123", "video:45", "audio:6"
                String[] split = docId.split(":", 2);
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                // An unknown type, or an id without a colon, gives null.
                if (contentUri == null || split.length < 2) {
                    return null;
                }
                // split[1] is the row id, e.g. "123" for "image:123".
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return queryDataColumn(context, uri, null, null);
        }
        // Any other scheme, or no scheme, is taken as a plain path.
        return uri.getPath();
    }

    /**
     * Returns the _data column of the first row. It returns null when the query throws, finds no
     * row or lacks the column. The cursor is always closed.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] args) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** The name the provider gives the content, or the Uri's last segment. */
    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && !TextUtils.isEmpty(cursor.getString(index))) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogUtils.logException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        String last = uri.getLastPathSegment();
        if (TextUtils.isEmpty(last)) {
            // This time-based fallback still gives the copy a file name.
            return "picked_" + System.currentTimeMillis();
        }
        // Only the part after the last '/' is kept, since a segment may still contain slashes.
        return last.substring(last.lastIndexOf('/') + 1);
    }

    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), "picked");
        // Without a cache folder there is no copy, and getPath keeps whatever it resolved.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // getName() strips any directory parts of the display name, keeping the copy inside
        // picked/. A later pick with the same name overwrites the earlier copy.
        File target = new File(dir, new File(getDisplayName(context, uri)).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            // openInputStream may return null; that counts as unreadable.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.logException(e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
