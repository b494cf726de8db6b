/*
 * Describes one playable form of a video as a definition label, a play URL and a size held as a
 * long, each stored and returned unchanged with no validation.
 */
package com.teldelix.app.model;

public class VideoInfo {

    private String definition;
    private String playURL;
    private long size;

    public String getDefinition() {
        return definition;
    }

    public String getPlayURL() {
        return playURL;
    }

    public long getSize() {
        return size;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public void setPlayURL(String playURL) {
        this.playURL = playURL;
    }

    public void setSize(long size) {
        this.size = size;
    }

}
