/*
 * Holds one played item as five Strings and a long play count. Each field has a plain getter and
 * setter, and there is no other logic.
 */
package com.teldelix.app.model;

public class HistoryBean {
    /**
     * The code is the only identifier here, and nothing checks it for null or for duplicates.
     */
    private String compositionCode;
    private String compositionCover;
    private String compositionTitle;
    private String nickName;
    private String photo;
    /**
     * A long, so counts above the int limit of 2147483647 still fit. It reads 0 until set, and the
     * setter also accepts negative values.
     */
    private long playCount;

    public String getCompositionCode() {
        return compositionCode;
    }

    public String getCompositionCover() {
        return compositionCover;
    }

    public String getCompositionTitle() {
        return compositionTitle;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setCompositionCode(String compositionCode) {
        this.compositionCode = compositionCode;
    }

    public void setCompositionCover(String compositionCover) {
        this.compositionCover = compositionCover;
    }

    public void setCompositionTitle(String compositionTitle) {
        this.compositionTitle = compositionTitle;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }
}
