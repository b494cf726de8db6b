/*
 * Stand-in for the Aliyun short-video SDK's NativeTranscode (com.aliyun.video.android:core, not
 * served), a wrapper of a native transcoder. There is no native transcoder in this build: the
 * parameters are kept, but start() fails at once with a negative result and no callback, which
 * callers treat as "transcoding did not start".
 */
package com.duanqu.transcode;

import java.util.HashMap;
import java.util.Map;

public class NativeTranscode {

    /** Result of start() when transcoding cannot run. */
    public static final int ERROR_UNSUPPORTED = -1;

    public interface TranscodeCallback {
        void onExit(long ret);

        void onRender();

        void onError(int error);

        void onPartComplete(int n);

        void onProgress(int n);
    }

    private final int type;
    private final Map<String, Integer> extraParams = new HashMap<>();
    private String inputPath;
    private String outputPath;
    private TranscodeCallback callback;

    public NativeTranscode(int type) {
        this.type = type;
    }

    public void setExtraParam(String key, int value) {
        extraParams.put(key, value);
    }

    /**
     * The input file and its time range (microseconds). The meaning of the other values is not
     * known from the callers, which pass 0 for all of them.
     */
    public void setElementParam(String path, long startTime, long endTime, long p3,
                                int p4, int p5, int p6, int p7, int p8) {
        this.inputPath = path;
    }

    /** The output file and a temp directory; the callers pass 0, 1, 0, 0 and 0 for the rest. */
    public void init(int p0, int p1, int p2, int p3, String outputPath, String tempDir, long p6) {
        this.outputPath = outputPath;
    }

    public void setCallback(TranscodeCallback callback) {
        this.callback = callback;
    }

    public int start() {
        return ERROR_UNSUPPORTED;
    }

    public void release() {
        inputPath = null;
        outputPath = null;
    }

    public void dispose() {
        release();
        extraParams.clear();
        callback = null;
    }
}
