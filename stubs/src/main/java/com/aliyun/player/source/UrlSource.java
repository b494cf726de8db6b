/*
 * Stand-in for the Aliyun player's UrlSource (com.aliyun.sdk.android:AliyunPlayer, not served):
 * what the player view is asked to play, a remote or local uri or a cached file, with its cover.
 */
package com.aliyun.player.source;

public class UrlSource {

    private String uri;
    private String coverPath;
    private String cacheFilePath;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public String getCacheFilePath() {
        return cacheFilePath;
    }

    public void setCacheFilePath(String cacheFilePath) {
        this.cacheFilePath = cacheFilePath;
    }
}
