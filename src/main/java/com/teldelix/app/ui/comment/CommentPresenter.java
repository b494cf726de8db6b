/*
 * Operations the comment dialog asks of its presenter, each keyed by a work's compositionCode or
 * by a comment id; onComplete comes from Task.
 */
package com.teldelix.app.ui.comment;

import com.teldelix.app.base.Task;

public interface CommentPresenter extends Task {
    void sendComment(String parentCommentID, String compositionCode, String content);

    void loadCommentCount(String compositionCode);

    void thumbUp(String commentId , int position);

    void loadNextPage(String compositionCode);

    void loadFirstPage(String compositionCode);
}
