/*
 * Holds four Strings for one music entry. They are set together through the single constructor and
 * can be changed later through setters.
 */
package com.teldelix.app.model;

public class MusicBean {
    private String bgmvId;
    private String name;
    private String singer;
    private String mediaId;

    /**
     * Arguments come in the order name, singer, mediaId, bgmvId, which differs from the field
     * order. All four are Strings, so a call with swapped arguments still compiles. There is no
     * no-arg constructor, so code that instantiates the class through a default constructor cannot
     * create it.
     */
    public MusicBean(String name, String singer, String mediaId, String bgmvId) {
        this.name = name;
        this.singer = singer;
        this.mediaId = mediaId;
        this.bgmvId = bgmvId;
    }

    public String getBgmvId() {
        return bgmvId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public void setBgmvId(String bgmvId) {
        this.bgmvId = bgmvId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }
}
