/*
 * Has the same three fields as VideoInfo but is a separate type, so turning one into the other
 * means copying definition, playURL and size field by field.
 */
package com.teldelix.app.model;

public class VideoQuality {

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
