/*
 * Drives the recommended-video feed. Each feed or member action builds a parameter map from the
 * stored member code and token, adds a sign that AppUtils computes over the unsigned map, and
 * sends it through ApiClient on the IO scheduler, with the outcome reported to the view on the
 * main thread. The loading flag and page counter are shared across requests, so paging and most
 * member actions refuse to start while another request is pending. Every subscription goes into
 * one CompositeDisposable that detach clears, and file downloads report back through the handler
 * to DownloadMessageCallback.
 */
package com.teldelix.app.fragment.home.recommend;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.core.util.Preconditions;

import com.teldelix.app.config.AppConfig;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class RecommendPresenter implements HRecommendView {

    private final String tag = "RecommendPresenter";

    /**
     * Page last requested. Refresh sets it to 1, loadMore increments it before asking, and
     * fetchList steps it back after a failed later page, never below 1.
     */
    private int page = 1;
    private final int pageSize = 10;
    private String memberCode, token;
    /**
     * Set when every request except postReport and postNotInterested starts, and cleared in every
     * result and error callback. While it is set, thumbUp, collect, concern, countShare, loadMore
     * and refresh do nothing, even if the pending request is of another kind.
     */
    private boolean loading = false;
    /**
     * Holds every request subscription so detach can dispose them together.
     */
    private CompositeDisposable disposables;
    /**
     * Handler(Callback) binds to the constructing thread's Looper. FileDownloadSubscriber posts to
     * it from the IO thread, and DownloadMessageCallback then runs on that Looper's thread.
     */
    Handler handler = new Handler(new DownloadMessageCallback(this));
    /**
     * Null once detach has run.
     */
    RecommendPresenter2 view;

    @SuppressLint("RestrictedApi")
    public RecommendPresenter(RecommendPresenter2 v) {
        // Throws NullPointerException for a null view before anything is registered. The lint
        // suppression covers the restricted androidx Preconditions class.
        Preconditions.checkNotNull(v);
        view = v;
        v.setPresenter(this);
    }

    private void postTransfer(Map<String, String> p) {
        loading = true;
        // The request runs on the IO scheduler while both callbacks run on the main thread, where
        // they reset loading and reach the view.
        addDisposable(ApiClient.getInstance().retransmitMember(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                base -> {
                    loading = false;
                    LogUtils.logInfo("转发 - " + base.getCode() + base.getMessage() + base.getData());
                    // Success needs both code 20000 and flag true. On success, one exact message
                    // goes to onShareResult and any other message to onActionResult. A failure
                    // goes to onSaveComplete as code and message joined by two dashes, so code 500
                    // with message m gives "500--m".
                    if (
                            (base.getCode() == 20000) &&
                                    base.isFlag()
                    ) {
                        if(base.getMessage().equals("转发成功")){
                            view.onShareResult("transfer", base.getMessage());
                        }
                        else {
                            view.onActionResult("transfer", base.getMessage());
                        }
                    } else {
                        view.onSaveComplete("transfer", base.getCode() + "--" + base.getMessage());
                    }
                }, throwable -> {
                    // Errors only clear loading and are logged; the view gets no callback.
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }
        ));
    }

    private void postCollect(Map<String, String> p) {
        loading = true;
        addDisposable(ApiClient.getInstance().favoriteMember(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                base -> {
                    loading = false;
                    LogUtils.logInfo("收藏 - " + base.getCode() + base.getMessage() + base.getData());
                    // Same routing as postTransfer under the key collected, with its own expected
                    // success message.
                    if (
                            (base.getCode() == 20000) &&
                                    base.isFlag()
                    ) {
                        if(base.getMessage().equals("收藏成功")){
                            view.onShareResult("collected", base.getMessage());
                        }
                        else {
                            view.onActionResult("collected", base.getMessage());
                        }
                    } else {
                        view.onSaveComplete("collected", base.getCode() + "--" + base.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }
        ));
    }

    private void requestFollow(Map<String, String> p) {
        loading = true;
        addDisposable(ApiClient.getInstance().attentionMember(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                base -> {
                    loading = false;
                    LogUtils.logInfo("关注 - " + base.getCode() + base.getMessage() + base.getData());
                    // Same routing under the key concerned, matched against its own exact message.
                    if (
                            ((base.getCode() == 20000) &&
                                    base.isFlag())
                    ) {
                        if(base.getMessage().equals("已关注")){

                            view.onShareResult("concerned", base.getMessage());
                        }else{

                            view.onActionResult("concerned", base.getMessage());
                        }

                    } else {
                        view.onSaveComplete("concerned", base.getCode() + "--" + base.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }
        ));
    }

    private void postThumbUp(Map<String, String> p) {
        loading = true;
        addDisposable(ApiClient.getInstance().thumbupMember(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                base -> {
                    loading = false;
                    LogUtils.logInfo("点赞 - " + base.getCode() + base.getMessage() + base.getData());
                    // Same routing under the key thumbup.
                    if (
                            ((base.getCode() == 20000) &&
                                    base.isFlag())
                    ) {
                        if(base.getMessage().equals("点赞成功")){
                            view.onShareResult("thumbup", base.getMessage());
                        }else{
                            view.onActionResult("thumbup", base.getMessage());
                        }

                    } else {
                        view.onSaveComplete("thumbup", base.getCode() + "--" + base.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }
        ));
    }

    private void postReport(Map<String, String> p) {
        // Does not set loading, so it neither waits for nor blocks other requests, though its
        // callbacks still clear loading.
        addDisposable(ApiClient.getInstance().reportMember(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                base -> {
                    loading = false;
                    LogUtils.logInfo("举报 - " + base.getCode() + base.getMessage() + base.getData());
                    // Only two outcomes here: success goes to onShareResult and any rejection to
                    // onActionResult, both under tip_off.
                    if (
                            ((base.getCode() == 20000) &&
                                    base.isFlag())
                    ) {
                        view.onShareResult("tip_off", base.getMessage());
                    } else {
                        view.onActionResult("tip_off", base.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }
        ));
    }

    private void postNotInterested(Map<String, String> p) {
        addDisposable(ApiClient.getInstance().notInterestMember(p).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                base -> {
                    loading = false;
                    LogUtils.logInfo("不感兴趣 - " + base.getCode() + base.getMessage() + base.getData());
                    // Same two-way routing as postReport under the key no_interest.
                    if (
                            ((base.getCode() == 20000) &&
                                    base.isFlag())
                    ) {
                        view.onShareResult("no_interest", base.getMessage());
                    } else {
                        view.onActionResult("no_interest", base.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                }
        ));
    }

    /**
     * Builds the list query for page p with definition fixed to FD. For example, p = 3 sends
     * pageNo "3" and pageSize "10".
     */
    private void loadPage(int p) {
        Map<String, String> params = new HashMap<>();
        params.put("definition", "FD");
        params.put("memberCode", memberCode);
        params.put("pageNo", "" + p);
        params.put("pageSize", "" + pageSize);
        params.put("token", token);
        Map<String, String> badgeParams = new HashMap<>();
        badgeParams.putAll(params);
        // The sign is computed over params before it is added to the copy, so the signature never
        // covers itself.
        badgeParams.put("sign", AppUtils.signStringParams(params));
        LogUtils.logInfoWithTag(tag, p + " -- " + pageSize);
        fetchList(badgeParams);
    }

    private void fetchList(Map<String, String> request) {
        loading = true;
        addDisposable(ApiClient.getInstance().getAppHomepageVideos(request)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("作品列表 - " + result.getCode() + result.getMessage());
                    if ((result.getCode() == 20000) && result.isFlag()) {
                        if (!AppUtils.isListEmpty(result.getData())) {
                            // Page 1 replaces the list; any later page is appended.
                            if (page == 1) {
                                view.onListLoaded(result.getData());
                            } else {
                                view.onMoreLoaded(result.getData());
                            }
                        } else {
                            // 10001: no more data, 10000: request failed
                            view.onPageLoaded(10001);
                        }
                    } else {
                        // A rejected response rolls the page back the same way the error callback
                        // does.
                        if (page > 1) page--;
                        view.onPageLoaded(10000);
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                    if (page > 1) page--;
                    view.onPageLoaded(10000);
                })
        );
    }

    @Override
    public void onComplete() {
        // Requests made before this send null memberCode and token, since both fields start null.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    public void detach() {
        view = null;
        // clear disposes every pending request but leaves the CompositeDisposable usable, so
        // addDisposable can still add to it.
        if (disposables != null) disposables.clear();
        handler = null;
    }

    /**
     * Sent without the loading check, like report.
     */
    @Override
    public void noInterest(String c) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("compositionCode", c);
        params.put("token", token);
        Map<String, String> badgeParams = new HashMap<>();
        badgeParams.putAll(params);
        badgeParams.put("sign", AppUtils.signStringParams(params));
        postNotInterested(badgeParams);
    }

    @Override
    public void thumbUp(String code, int flag) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("compositionCode", code);
            // flag is sent as text in isDeleted. The call is dropped, not queued, while loading is
            // set.
            params.put("isDeleted", flag + "");
            params.put("token", token);
            Map<String, String> badgeParams = new HashMap<>();
            badgeParams.putAll(params);
            badgeParams.put("sign", AppUtils.signStringParams(params));
            postThumbUp(badgeParams);
        }
    }

    @Override
    public void collect(String code, int flag) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("compositionCode", code);
            // notes always goes as an empty string, and flag goes as isDisable.
            params.put("notes", "");
            params.put("isDisable", flag + "");
            params.put("token", token);
            Map<String, String> badgeParams = new HashMap<>();
            badgeParams.putAll(params);
            badgeParams.put("sign", AppUtils.signStringParams(params));
            postCollect(badgeParams);
        }
    }

    @Override
    public void concern(String id, int flag) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            // The followed member's id goes as toWho, and flag goes as isCancel.
            params.put("toWho", id);
            params.put("isCancel", flag + "");
            params.put("token", token);
            Map<String, String> badgeParams = new HashMap<>();
            badgeParams.putAll(params);
            badgeParams.put("sign", AppUtils.signStringParams(params));
            requestFollow(badgeParams);
        }
    }

    @Override
    public void report(String c, String st, String des) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("compositionCode", c);
        params.put("reportCode", st);
        params.put("reportInfo", des);
        params.put("token", token);
        Map<String, String> badgeParams = new HashMap<>();
        badgeParams.putAll(params);
        badgeParams.put("sign", AppUtils.signStringParams(params));
        postReport(badgeParams);
    }

    @Override
    public void countShare(String c, String eventCode) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("compositionCode", c);
            // The key EventCode is sent with its capital E.
            params.put("EventCode", eventCode);
            params.put("token", token);
            Map<String, String> badgeParams = new HashMap<>();
            badgeParams.putAll(params);
            badgeParams.put("sign", AppUtils.signStringParams(params));
            postTransfer(badgeParams);
        }
    }

    @Override
    public void loadMore() {
        if (!loading) {
            // Increments before loading; a failed load steps page back so the next call asks for
            // the same page again.
            page++;
            loadPage(page);
        }
    }

    @Override
    public void refresh() {
        if (!loading) {
            // Resetting to 1 makes fetchList deliver the result through onListLoaded rather than
            // onMoreLoaded.
            page = 1;
            loadPage(page);
        }
    }

    @Override
    public void download(String url) {
        // The file is saved under AppConfig.downloadDir with the name FileUtils2 takes from the
        // URL. FileOutputStream truncates any existing file of that name.
        String fileName = FileUtils2.getFileName(url);
        String dir = AppConfig.downloadDir;
        File targetFile = new File(dir, fileName);
        LogUtils.logInfo(url + "\n" + dir + fileName);
        // Both subscribing and observing stay on the IO scheduler, so the file copy in onNext runs
        // off the main thread. The subscriber registers its own disposable in onSubscribe.
        ApiClient.getInstance().downloadFile(url)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(new FileDownloadSubscriber(this, targetFile));
    }

    protected void addDisposable(Disposable disposable) {
        // Created lazily on first use, so the field is null until a request starts, and detach
        // checks for that.
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }
}
