/*
 * Turns the dialog's requests into signed API calls and reports the results back through
 * CommentView. Each public method puts memberCode, token and its own parameters into a map and
 * adds a sign computed by AppUtils.signStringParams over that unsigned map. It then subscribes to
 * an ApiClient observable on the io scheduler, with results delivered on the main thread. A single
 * loading flag is set when a send, like or page request starts and cleared when it answers or
 * fails, so sendComment, thumbUp and the page loaders drop calls made in the meantime; count
 * requests ignore the flag.
 */
package com.teldelix.app.ui.comment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;

import androidx.core.util.Preconditions;

import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.net.api.ApiClient;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class CommentPresenterImpl implements CommentPresenter {

    private final CommentView view;
    private Disposable commentListDisposable;
    private Disposable countDisposable;
    private Disposable sendDisposable;
    private Disposable thumbUpDisposable;
    /**
     * The last page requested. requestComments reads it when the answer arrives to decide between
     * replacing and appending.
     */
    private int pageNo = 1;
    /**
     * The page size sent to the server; the dialog treats fewer than 5 items as the last page.
     */
    private final int pageSize = 5;
    private boolean loading;
    private String memberCode;
    private String token;

    @SuppressLint("RestrictedApi")
    public CommentPresenterImpl(CommentDialog dialog) {
        // setPresenter makes the dialog call onComplete, so memberCode and token are read before
        // the dialog issues its first requests.
        Preconditions.checkNotNull(dialog);
        view = dialog;
        view.setPresenter(this);
    }

    @Override
    public void onComplete() {
        // Read once; later changes to the stored values are not seen by this presenter.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    public void sendComment(String parentCommentID, String compositionCode, String content) {
        // The call is dropped silently while any request holding loading is in flight.
        if (!loading) {
            Map<String, String> map = new HashMap<>();
            map.put("parentCommentID", parentCommentID);
            map.put("memberCode", memberCode);
            map.put("compositionCode", compositionCode);
            map.put("content", content);
            map.put("token", token);
            Map<String, String> map2 = new HashMap<>();
            // The sign covers only the five unsigned keys. map2 is the copy that gets a sixth key,
            // sign, and it is the map that is posted.
            map2.putAll(map);
            map2.put("sign", AppUtils.signStringParams(map));
            postComment(map2);
        }
    }

    private void postComment(Map<String, String> map) {
        loading = true;
        sendDisposable = ApiClient.getInstance().publishComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    loading = false;
                    LogUtils.logInfo(generalResponse.getMessage() + " - " + generalResponse.getCode());
                    // Success needs code 20000, the flag set and the exact success message. Other
                    // messages with code 20000 go to onActionInfo; anything else goes to
                    // onActionError with the code and message joined by "--".
                    if (generalResponse.getCode() == 20000 && generalResponse.isFlag()) {
                        if (generalResponse.getMessage().equals("评论成功"))
                            view.onActionSuccess("comment_send", -1, generalResponse.getMessage());
                        else view.onActionInfo("comment_send", -1, generalResponse.getMessage());
                    } else {
                        view.onActionError("comment_send", -1, generalResponse.getCode() + "--" + generalResponse.getMessage());
                    }

                }, throwable -> {
                    // Network errors also clear loading, so later requests are not blocked.
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                    view.onActionError("comment_send", -1, throwable.getMessage());
                });
    }

    @Override
    public void loadCommentCount(String compositionCode) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("compositionCode", compositionCode);
        map.put("token", token);

        Map<String, String> map2 = new HashMap<>();
        map2.putAll(map);
        map2.put("sign", AppUtils.signStringParams(map));
        requestCount(map2);
    }

    /**
     * Does not use loading, so the count can refresh alongside a page request. A failed answer
     * shows 0, and an error is only logged.
     */
    private void requestCount(Map<String, String> map) {
        countDisposable = ApiClient.getInstance().getCommentCount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intResponse -> {
                    if (intResponse.isFlag() && intResponse.getCode() == 20000) {
                        view.showCommentCount(intResponse.getData());
                    } else view.showCommentCount(0);
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    @Override
    public void thumbUp(String commentId, int position) {
        // The position argument is not sent to the server; it is handed back to the view to tell a
        // parent like from a reply like.
        if (!loading) {
            Map<String, String> map = new HashMap<>();
            map.put("memberCode", memberCode);
            map.put("commentID", commentId);
            map.put("token", token);

            Map<String, String> map2 = new HashMap<>();
            map2.putAll(map);
            map2.put("sign", AppUtils.signStringParams(map));
            requestThumbUp(map2, position);
        }
    }

    @Override
    public void loadNextPage(String compositionCode) {
        // Incremented only when the request is actually sent, so a blocked call loses no page.
        if (!loading) {
            pageNo++;
            requestPage(pageNo, compositionCode);
        }
    }

    @Override
    public void loadFirstPage(String compositionCode) {
        // Reset only when the request is sent, so a pending next-page response is still
        // appended rather than treated as page 1.
        if (!loading) {
            pageNo = 1;
            requestPage(pageNo, compositionCode);
        }
    }

    /**
     * The parameter shadows the field; both carry the same page number at this point.
     */
    private void requestPage(int pageNo, String compositionCode) {
        Map<String, String> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("compositionCode", compositionCode);
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "" + pageSize);
        map.put("token", token);

        Map<String, String> map2 = new HashMap<>();
        map2.putAll(map);
        map2.put("sign", AppUtils.signStringParams(map));
        requestComments(map2);
    }

    private void requestComments(Map<String, String> map) {
        loading = true;
        commentListDisposable = ApiClient.getInstance().fetchComments(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commentListResponse -> {
                    loading = false;
                    if (commentListResponse.getCode() == 20000 && commentListResponse.isFlag()) {
                        // Reads the field at response time, so a page-1 reload after later pages
                        // replaces the list.
                        if (pageNo == 1) {
                            view.showComments(commentListResponse.getData());
                        } else view.appendComments(commentListResponse.getData());
                    } else {
                        LogUtils.logInfo(commentListResponse.getMessage());
                    }
                }, throwable -> {
                    // Failures are only logged, with loading cleared.
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    private void requestThumbUp(Map<String, String> map, int position) {
        loading = true;
        // A thumbs-up goes through thumbupComment, and its success is matched against its own
        // message text.
        thumbUpDisposable = ApiClient.getInstance().thumbupComment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(generalResponse -> {
                    loading = false;
                    LogUtils.logInfo(generalResponse.getMessage() + " - " + generalResponse.getCode());
                    if (generalResponse.getCode() == 20000 && generalResponse.isFlag()) {
                        if (generalResponse.getMessage().equals("评论点赞成功"))
                            view.onActionSuccess("comment_thumbup", position, generalResponse.getMessage());
                        else view.onActionInfo("comment_thumbup", position, generalResponse.getMessage());
                    } else {
                        view.onActionError("comment_thumbup", position, generalResponse.getCode() + "--" + generalResponse.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }
}
