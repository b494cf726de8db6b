/*
 * Holds four String values, requestId, uploadAddress, uploadAuth and videoId, as a plain data
 * holder whose setters store each value as given and whose getters return it unchanged; each reads
 * null until set and nothing links or validates them.
 */
package com.teldelix.app.model;

public class UploadInfo {
    private String requestId;
    private String uploadAddress;
    private String uploadAuth;
    private String videoId;

    public String getRequestId() {
        return requestId;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }
}
