package com.teldelix.app.net;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * The body of a file upload that reports how much of the file has been written, in percent, to
 * a {@link BaseObserver}. A new percentage is reported only when it changes; 100 once the whole
 * file has been written.
 */
public class ProgressRequestBody extends RequestBody {

    /** The same content type label as the other upload parts of ApiClient. */
    private static final MediaType CONTENT_TYPE = MediaType.parse("multiple/form-data");
    /**
     * At most 8 KiB is read from the file per step, so progress moves in steps of that size.
     */
    private static final int SEGMENT_SIZE = 8 * 1024;

    private final File file;
    private final BaseObserver<?> listener;

    public ProgressRequestBody(File file, BaseObserver<?> listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return CONTENT_TYPE;
    }

    @Override
    public long contentLength() {
        // The file's size at the time of the call; writeTo reads it once before writing.
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long total = contentLength();
        long written = 0;
        int lastPercent = -1;
        Source source = null;
        try {
            source = Okio.source(file);
            long read;
            // Each chunk goes into the sink's buffer and is flushed at once, so the percentage
            // follows bytes handed on, not bytes read ahead.
            while ((read = source.read(sink.buffer(), SEGMENT_SIZE)) != -1) {
                written += read;
                sink.flush();
                // The multiply is done in long, so large files do not overflow; e.g. 8192 of
                // 102400 bytes gives 8. An empty file counts as 100.
                int percent = total > 0 ? (int) (written * 100 / total) : 100;
                // Repeated percentages are dropped, so listeners see each value once.
                if (percent != lastPercent) {
                    lastPercent = percent;
                    if (listener != null) {
                        listener.onProgress(percent);
                    }
                }
            }
            // Makes sure 100 is reported once, even when the loop never reached it, as for an
            // empty file.
            if (lastPercent != 100 && listener != null) {
                listener.onProgress(100);
            }
        } finally {
            // The file is closed even when writing fails; the IOException still goes to the
            // caller.
            if (source != null) {
                source.close();
            }
        }
    }
}
