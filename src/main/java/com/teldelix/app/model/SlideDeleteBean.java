package com.teldelix.app.model;

/**
 * One row of the slide-to-delete list; the id is shown as the row's text.
 */
public class SlideDeleteBean {

    /**
     * Shown as the row's text exactly as stored.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
