/*
 * Sends search-screen requests to ApiClient and hands the outcomes to a SearchView: work search
 * with paging, member search by word, search tips, hot search words, likes and follows. Each
 * public method builds a parameter map from its arguments plus memberCode and token. It signs that
 * map with AppUtils.signStringParams and passes the signed copy to a private request method, which
 * runs the call on the io scheduler and handles the result on the Android main thread. One loading
 * flag is shared by all requests, so while any call is in flight every public request method
 * returns without doing anything. onComplete must run first to load memberCode and token from
 * PrefsHelper, and unsubscribe disposes every request still held in the shared
 * CompositeDisposable.
 */
package com.teldelix.app.ui.search;

import androidx.core.util.Preconditions;

import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The Presenter for search activity
 */
public class SearchPresenter2 implements SearchPresenter {

    private String TAG = SearchPresenter2.class.getSimpleName();

    /**
     * Receives this presenter through onValue in the constructor and gets every result callback.
     */
    private final SearchView view;
    /**
     * Set just before each request is subscribed and cleared in both the success and the error
     * handler; if either handler left it set, every later call would return early.
     */
    private boolean loading;
    /**
     * Read from preferences only in onComplete; until then both are null and go into every
     * parameter map as null values.
     */
    private String memberCode, token;
    /**
     * Created lazily by addSubscription on the first request and holds every request's Disposable.
     */
    private CompositeDisposable disposable;
    /**
     * pageNo is 0 until searchVideo sets it to 1. pageSize is sent as the page length for both
     * work search and word search.
     */
    private int pageNo, pageSize = 10;

    public SearchPresenter2(SearchView view) {
        // Throws on a null view before anything is stored; the view is then given this presenter
        // so it can call back into it.
        Preconditions.checkNotNull(view);
        this.view = view;
        this.view.onValue(this);
    }

    @Override
    public void onComplete() {
        // Every later request uses these values; calling onComplete again reloads both from
        // preferences.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    public void unsubscribe() {
        // The guard skips the work when nothing was ever subscribed or the composite is already
        // disposed; clear cancels pending requests and dispose shuts the composite itself.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    @Override
    public void searchVideo(String title) {
        // While a request is in flight the call is dropped and pageNo is left unchanged.
        if (loading)
            return;
        // Resetting to page 1 also makes requestWorkList's success handler replace the list
        // through showVideoResult instead of appending.
        pageNo = 1;
        loadWorkPage(pageNo, title);
    }

    @Override
    public void getSearchTips(int top, String title) {
        // The log line comes before the loading check, so it is written even for dropped calls.
        LogUtils.logInfo("搜索内容 = " + title);
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        // top is sent as a decimal string; for example, 8 becomes "8".
        parameters.put("top", top + "");
        parameters.put("title", title);
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        // The sign is computed over the map without a sign entry and then added to a copy, so the
        // sign never signs itself; every request builder here uses the same two-map pattern.
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestHotTips(nonParamsMap);
    }

    @Override
    public void thumbUp(String code, int isDeleted) {
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        parameters.put("compositionCode", code);
        // isDeleted is forwarded as given; the server's reply message, not this value, decides
        // which view callback requestThumbUp fires.
        parameters.put("isDeleted", isDeleted + "");
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestThumbUp(nonParamsMap);
    }

    @Override
    public void searchUser(String key, int loadPage) {
        if (loading)
            return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        parameters.put("word", key);
        // Unlike work search, the page number comes from the caller and the pageNo field is not
        // touched, so member paging is tracked by the caller; the page length is the shared
        // pageSize of 10.
        parameters.put("pageNo", loadPage + "");
        parameters.put("pageSize", pageSize + "");
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestUserWorks(nonParamsMap);
    }

    @Override
    public void loadMoreVideo(String title) {
        if (loading)
            return;

        // The increment follows the loading check, so a dropped call skips no page; after
        // searchVideo requests page 1, two loadMoreVideo calls request pages 2 and 3.
        pageNo += 1;
        loadWorkPage(pageNo, title);
    }

    @Override
    public void getHotSearch(int top) {
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        parameters.put("top", top + "");
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestHotSearch(nonParamsMap);
    }

    @Override
    public void concern(String code, int isCancel) {
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        // The other member's code is sent under toWho, and isCancel is forwarded as given.
        parameters.put("toWho", code);
        parameters.put("isCancel", isCancel + "");
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestFollow(nonParamsMap);
    }

    private void requestUserWorks(Map<String, String> stringStringMap) {
        // Setting the flag before subscribing blocks every public method until this request
        // finishes.
        loading = true;

        Disposable disposable = ApiClient.getInstance()
                .searchMembers(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;

                    LogUtils.logInfo("用户作品 - " + result.getMessage() + result.getCode());

                    // Success needs both code 20000 and a true flag; any other result is only
                    // logged, and the view is not told.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        view.showUserResult(result.getData());
                    }
                }, throwable -> {
                    loading = false;
                    // An error from the call is only logged and the view gets no callback, but
                    // loading is reset so later requests can run.
                    LogUtils.logInfo(throwable.getMessage());
                });
        addSubscription(disposable);
    }

    private void requestHotSearch(Map<String, String> nonParamsMap) {
        loading = true;

        Disposable disposable = ApiClient.getInstance()
                .getHotSearchWords(nonParamsMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;

                    LogUtils.logInfo("热搜 - " + result.getMessage() + result.getCode());

                    if (result.getCode() == 20000 && result.isFlag()) {
                        // A failed hot search is only logged, just as with member search.
                        view.showHotSearch(result.getData());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
        addSubscription(disposable);
    }

    private void requestFollow(Map<String, String> stringStringMap) {
        loading = true;

        Disposable disposable = ApiClient.getInstance()
                .attentionMember(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;

                    LogUtils.logInfo("关注 - " + result.getCode() + result.getMessage() + result.getData());

                    if (result.getCode() == 20000 && result.isFlag()) {
                        // On success the server's message text picks the callback: an exact match
                        // with this fixed string goes to onOperateSuccess, and any other message
                        // goes to onCancelOperateSuccess, both tagged "concerned".
                        if (result.getMessage().equals("已关注"))
                            view.onOperateSuccess("concerned", result.getMessage());
                        else
                            view.onCancelOperateSuccess("concerned", result.getMessage());
                    } else {
                        // The failure text joins code and message; code 500 with message "error"
                        // gives "500--error".
                        view.onOperateFailed("concerned", result.getCode() + "--" + result.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
        addSubscription(disposable);
    }

    private void requestThumbUp(Map<String, String> stringStringMap) {
        loading = true;

        Disposable disposable = ApiClient.getInstance()
                .thumbupMember(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;

                    LogUtils.logInfo("点赞 - " + result.getCode() + result.getMessage() + result.getData());

                    if (result.getCode() == 20000 && result.isFlag()) {
                        // Same rule as requestFollow, compared against its own fixed string and
                        // tagged "thumbup".
                        if (result.getMessage().equals("点赞成功"))
                            view.onOperateSuccess("thumbup", result.getMessage());
                        else
                            view.onCancelOperateSuccess("thumbup", result.getMessage());
                    } else {
                        view.onOperateFailed("thumbup", result.getCode() + "--" + result.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
        addSubscription(disposable);
    }

    private void requestWorkList(Map<String, String> stringStringMap) {
        loading = true;

        Disposable disposable = ApiClient.getInstance()
                .searchVideos(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;

                    LogUtils.logInfo("作品列表 - " + result.getCode() + result.getMessage());

                    if (result.getCode() == 20000 && result.isFlag()) {
                        // pageNo is read when the result arrives, but loading blocks searchVideo
                        // and loadMoreVideo in the meantime, so it still equals the page that was
                        // requested.
                        if (pageNo == 1)
                            view.showVideoResult(result.getData());
                        else
                            view.showMoreVideoResult(result.getData());
                    } else {
                        // A failed work search is reported to the view, unlike failed member or
                        // hot-search requests.
                        view.onSearchVideoFailed(result.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
        addSubscription(disposable);
    }

    /**
     * The parameter shadows the field: it is the page to fetch, while the result handler reads the
     * field.
     */
    private void loadWorkPage(int pageNo, String title) {
        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        parameters.put("title", title);
        parameters.put("definition", "FD");
        // classCode is sent as an empty string rather than left out, so it is part of the signed
        // content along with the fixed definition value.
        parameters.put("classCode", "");
        parameters.put("pageNo", pageNo + "");
        parameters.put("pageSize", pageSize + "");
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestWorkList(nonParamsMap);
    }

    private void requestHotTips(Map<String, String> stringStringMap) {
        loading = true;

        Disposable disposable = ApiClient.getInstance()
                .getHotTopPrestrain(stringStringMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;

                    LogUtils.logInfo("热提示 - " + result.getMessage() + result.getCode());

                    // Unlike user works and hot search, a failed result here is shown to the user
                    // through onSearchVideoFailed.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        view.showSearchTips(result.getData());
                    } else {
                        view.onSearchVideoFailed(result.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
        addSubscription(disposable);
    }

    protected void addSubscription(Disposable subscription) {
        // The composite is created on first use, so an unsubscribe before any request finds null
        // and does nothing.
        if (disposable == null)
            disposable = new CompositeDisposable();
        disposable.add(subscription);
    }
}
