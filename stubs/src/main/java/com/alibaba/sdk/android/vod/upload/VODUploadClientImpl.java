/*
 * Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl (com.aliyun.video.android:upload,
 * not served). It keeps the upload list like the real client, but there is no upload service
 * behind it: start() begins each waiting file (onUploadStarted, so the caller can hand over its
 * upload auth and address) and then reports it failed through onUploadFailed. Nothing is ever
 * reported as uploaded. As with the real SDK, callbacks arrive after start() has returned; here
 * they are posted to the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VODUploadClientImpl implements VODUploadClient {

    private enum State { WAITING, UPLOADING, FAILED, CANCELED }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, State> states = new HashMap<>();
    private final Map<UploadFileInfo, String[]> authAndAddress = new HashMap<>();
    private VODUploadCallback callback;
    private boolean recordUploadProgress;
    private String uploadAuth;

    public VODUploadClientImpl(Context context) {
        // The real client uses the context for its progress records; nothing is recorded here.
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        this.recordUploadProgress = enabled;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        UploadFileInfo info = new UploadFileInfo();
        info.setFilePath(filePath);
        info.setVodInfo(vodInfo);
        files.add(info);
        states.put(info, State.WAITING);
    }

    @Override
    public void start() {
        for (UploadFileInfo info : new ArrayList<>(files)) {
            if (states.get(info) == State.WAITING) {
                states.put(info, State.UPLOADING);
                handler.post(() -> upload(info));
            }
        }
    }

    private void upload(UploadFileInfo info) {
        VODUploadCallback cb = callback;
        if (states.get(info) != State.UPLOADING) {
            return; // cancelled or cleared before it began
        }
        if (cb != null) {
            cb.onUploadStarted(info);
        }
        if (states.get(info) != State.UPLOADING) {
            return; // cancelled from onUploadStarted
        }
        states.put(info, State.FAILED);
        if (cb == null) {
            return;
        }
        if (info.getFilePath() == null || !new File(info.getFilePath()).isFile()) {
            cb.onUploadFailed(info, "FileNotExist", "The file to upload does not exist: " + info.getFilePath());
        } else {
            cb.onUploadFailed(info, "UploadUnavailable", "No VOD upload service is available in this build");
        }
    }

    /** Takes the new auth and carries on with the files that are still waiting. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
        start();
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        authAndAddress.put(uploadFileInfo, new String[]{uploadAuth, uploadAddress});
    }

    /** Cancels the file at the index; like the real client, it stays in the list. */
    @Override
    public void cancelFile(int index) {
        if (index >= 0 && index < files.size()) {
            states.put(files.get(index), State.CANCELED);
        }
    }

    @Override
    public void clearFiles() {
        // Files already posted find no state any more and are dropped.
        states.clear();
        files.clear();
        authAndAddress.clear();
    }

    @Override
    public List<UploadFileInfo> listFiles() {
        return new ArrayList<>(files);
    }
}
