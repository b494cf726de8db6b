package com.teldelix.app.model;

/**
 * A comment typed in the input dialog, posted on the event bus with the "comment_send" tag:
 * the id of the comment it answers (empty for a top-level comment) and the text.
 */
public class SingleComment {

    /**
     * One field serves both cases; an empty id marks a top-level comment.
     */
    private String commentId;
    private String content;

    public String getCommentId() {
        return commentId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
