/*
 * Callbacks the presenter uses to report to the dialog: statuses comment_send and comment_thumbup
 * with a position, the comment count, and first or later pages of comments. setPresenter comes
 * from ValueCallback.
 */
package com.teldelix.app.ui.comment;

import com.teldelix.app.base.ValueCallback;
import com.teldelix.app.model.CommentBean;

import java.util.List;

public interface CommentView extends ValueCallback<CommentPresenter> {
    void showCommentCount(int count);

    void onActionInfo(String status, int position, String message);

    void onActionError(String status , int position ,String message);

    void onActionSuccess(String status , int position, String message);

    void showComments(List<CommentBean> list);

    void appendComments(List<CommentBean> list);
}
