/*
 * Stand-in for the Aliyun VOD upload SDK's VODUploadClientImpl (com.aliyun.video.android:upload,
 * not served). It keeps the upload list like the real client. start() begins each waiting file
 * (onUploadStarted, so the caller can hand over its upload auth and address), then puts the file
 * to that upload address over HTTP, with the auth as the "uploadAuth" query parameter. Here the
 * address is the one the server replacement handed out in /fileLoad/getUploadInfo, and the server
 * keeps the file. The reply decides the outcome: code 20000 and flag true is success
 * (onUploadProgress with the whole size, then onUploadSucceed); an "upload auth expired" reply
 * parks the file and calls onUploadTokenExpired (resumeWithAuth carries on); anything else, a
 * missing file or address, or a network failure reports onUploadFailed. As with the real SDK,
 * callbacks arrive after start() has returned; here they are posted to the main thread.
 */
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class VODUploadClientImpl implements VODUploadClient {

    private enum State { WAITING, UPLOADING, SUCCESS, FAILED, CANCELED }

    private static final String AUTH_EXPIRED = "upload auth expired";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final OkHttpClient http = new OkHttpClient();
    private final List<UploadFileInfo> files = new ArrayList<>();
    private final Map<UploadFileInfo, State> states = new HashMap<>();
    private final Map<UploadFileInfo, String[]> authAndAddress = new HashMap<>();
    private VODUploadCallback callback;
    private boolean recordUploadProgress;

    public VODUploadClientImpl(Context context) {
        // The real client uses the context for its progress records; nothing is recorded here.
    }

    @Override
    public void init(VODUploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setRecordUploadProgressEnabled(boolean enabled) {
        // The flag is kept but never read, so no progress is recorded and an upload cannot pick up
        // where it stopped, unlike the SDK client with recording on.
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
                handler.post(() -> begin(info, true));
            }
        }
    }

    private void begin(UploadFileInfo info, boolean announce) {
        VODUploadCallback cb = callback;
        if (states.get(info) != State.UPLOADING) {
            return; // cancelled or cleared before it began
        }
        if (announce && cb != null) {
            cb.onUploadStarted(info);
        }
        if (states.get(info) != State.UPLOADING) {
            return; // cancelled from onUploadStarted
        }
        File file = info.getFilePath() == null ? null : new File(info.getFilePath());
        String[] auth = authAndAddress.get(info);
        if (file == null || !file.isFile()) {
            fail(info, cb, "FileNotExist", "The file to upload does not exist: " + info.getFilePath());
        } else if (auth == null || auth[1] == null || !auth[1].startsWith("http")) {
            fail(info, cb, "InvalidUploadAddress", "No upload address was given for " + info.getFilePath());
        } else {
            new Thread(() -> put(info, cb, file, auth[0], auth[1]), "vod-upload").start();
        }
    }

    /** Puts the file to the upload address (off the main thread) and reports the reply. */
    private void put(UploadFileInfo info, VODUploadCallback cb, File file, String uploadAuth, String address) {
        String url = Uri.parse(address).buildUpon().appendQueryParameter("uploadAuth", String.valueOf(uploadAuth)).build().toString();
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        String code;
        String message;
        try (Response response = http.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            JSONObject reply = new JSONObject(text.isEmpty() ? "{}" : text);
            if (response.isSuccessful() && reply.optInt("code") == 20000 && reply.optBoolean("flag")) {
                long size = file.length();
                handler.post(() -> {
                    if (states.get(info) != State.UPLOADING) return;
                    states.put(info, State.SUCCESS);
                    if (cb != null) {
                        cb.onUploadProgress(info, size, size);
                        cb.onUploadSucceed(info);
                    }
                });
                return;
            }
            message = reply.optString("message", "HTTP " + response.code());
            code = AUTH_EXPIRED.equals(message) ? "TokenExpired" : "UploadFailed";
        } catch (Exception e) {
            code = "NetworkError";
            message = String.valueOf(e.getMessage());
        }
        String failCode = code;
        String failMessage = message;
        handler.post(() -> {
            if (states.get(info) != State.UPLOADING) return;
            if ("TokenExpired".equals(failCode)) {
                // Parked until resumeWithAuth brings a new auth.
                states.put(info, State.WAITING);
                if (cb != null) cb.onUploadTokenExpired();
            } else {
                fail(info, cb, failCode, failMessage);
            }
        });
    }

    private void fail(UploadFileInfo info, VODUploadCallback cb, String code, String message) {
        states.put(info, State.FAILED);
        if (cb != null) {
            cb.onUploadFailed(info, code, message);
        }
    }

    /** Takes the new auth and carries on with the files that are still waiting. */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        for (UploadFileInfo info : new ArrayList<>(files)) {
            if (states.get(info) != State.WAITING) continue;
            String[] old = authAndAddress.get(info);
            authAndAddress.put(info, new String[]{uploadAuth, old == null ? null : old[1]});
            states.put(info, State.UPLOADING);
            handler.post(() -> begin(info, old == null));
        }
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo uploadFileInfo, String uploadAuth, String uploadAddress) {
        authAndAddress.put(uploadFileInfo, new String[]{uploadAuth, uploadAddress});
    }

    /** Cancels the file at the index; like the real client, it stays in the list. */
    @Override
    public void cancelFile(int index) {
        if (index >= 0 && index < files.size()) {
            // Only the state changes here: a PUT already running goes on, and its reply is dropped
            // because the file is no longer UPLOADING, whereas the SDK client stops the transfer
            // itself.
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
