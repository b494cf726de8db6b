/*
 * Pairs a coverPicture string with a size count; the two are set independently, size reads 0 until
 * set, and nothing checks it against any list.
 */
package com.teldelix.app.model;

public class SystemPublish {
    /**
     * 封面图片地址
     */
    private String coverPicture;

    /**
     * 视频的个数
     */
    private int size;

    public String getCoverPicture() {
        return coverPicture;
    }

    public int getSize() {
        return size;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
