/*
 * Builds signed parameter maps for the works list and its per-work actions, sends them through
 * ApiClient on the io scheduler, and reports each result to AllWorksView on the main thread. Every
 * map carries memberCode and token, which stay null until onComplete reads them from PrefsHelper,
 * so onComplete must run before any request. One loading flag lets only one gated request run at a
 * time; reportComposition and downloadFile do not check it. Paging state lives in page and
 * pageAdvanced. Downloads report back through handler, whose DownloadMessageCallback forwards the
 * messages to the view, and release disposes the stored subscriptions.
 */
package com.teldelix.app.fragment.works.all;

import android.annotation.SuppressLint;
import android.os.Handler;

import androidx.core.util.Preconditions;

import com.teldelix.app.config.AppConfig;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

class AllWorksPresenterImpl implements AllWorksPresenter {
    /**
     * Log tag, used only when a later page is appended in fetchWorks.
     */
    private final String tag = AllWorksPresenterImpl.class.getSimpleName();
    /**
     * Handles of the latest request of each kind, kept so release can dispose them; each new
     * request of a kind replaces the previous handle.
     */
    private Disposable worksSubscription, collectSubscription, thumbUpSubscription, transferSubscription, concernSubscription;
    /**
     * Package-private because FileDownloadObserver assigns it in onSubscribe; only the latest
     * download is kept.
     */
    Disposable downloadSubscription;
    /**
     * Page the list is on: 1 after a refresh, advanced by loadWorks with page 0, and rolled back
     * if that advance fails.
     */
    private int page = 1;
    /**
     * Sent as pageSize with every list request.
     */
    private final int pageSize = 10;
    private String memberCode, token;
    /**
     * True from the moment a gated request is sent until its success or error callback runs. While
     * it is true, refresh, load, thumb up, collect, concern and event calls return without doing
     * anything.
     */
    private boolean loading = false;
    /**
     * Set only when loadWorks advanced page itself, so the error path in fetchWorks undoes that
     * step and no other.
     */
    private boolean pageAdvanced = false;
    final AllWorksView view;
    /**
     * FileDownloadObserver posts to it from the io thread. It is created without a Looper
     * argument, so it handles messages on the looper of the thread that constructs the presenter.
     */
    Handler handler;

    /**
     * RestrictedApi is suppressed for the androidx Preconditions call. A null view throws
     * NullPointerException before it is stored, and the view gets the presenter through onValue
     * only after it is stored.
     */
    @SuppressLint("RestrictedApi")
    public AllWorksPresenterImpl(AllWorksView view) {
        this.handler = new Handler(new DownloadMessageCallback(this));
        Preconditions.checkNotNull(view);
        this.view = view;
        this.view.onValue(this);
    }

    /**
     * Sends the signed map to retransmitMember and marks loading; recordEvent is its only caller
     * here. The error path only logs, so the view hears nothing when the request fails.
     */
    private void submitTransfer(Map<String, String> params) {
        loading = true;
        transferSubscription = ApiClient.getInstance().retransmitMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loading = false;
                    LogUtils.logInfo("转发 - " + data.getCode() + data.getMessage() + data.getData());
                    // Success needs code 20000, flag true and the exact expected message. A 20000
                    // reply with any other message goes to showActionFailure.
                    if (data.getCode() == 20000 && data.isFlag()) {
                        if (data.getMessage().equals("转发成功")){
                            view.showActionSuccess("transfer", data.getMessage());
                        } else {
                            view.showActionFailure("transfer", data.getMessage());
                        }
                    } else {
                        // Other codes go to showCollectResult as code and message joined by two
                        // dashes; for example, code 50000 with message m gives 50000--m.
                        view.showCollectResult("transfer", data.getCode() + "--" + data.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    /**
     * Sends the work code and isDisable to favoriteMember through submitCollect, and is ignored
     * while loading. isDisable is sent as decimal text, so 1 becomes "1", and notes is always
     * empty.
     */
    @Override
    public void setCollected(String compositionCode, int isDisable) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("compositionCode", compositionCode);
            params.put("notes", "");
            params.put("isDisable", "" + isDisable);
            params.put("token", token);
            // The signature is computed over the unsigned map and only then added to a copy, so
            // sign never covers itself.
            Map<String, String> param = new HashMap<>();
            param.putAll(params);
            param.put("sign", AppUtils.signStringParams(params));
            submitCollect(param);
        }
    }

    /**
     * Reads memberCode and token once. Later requests use these copies until onComplete runs
     * again.
     */
    @Override
    public void onComplete() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    /**
     * Sends toWho and isCancel, as decimal text, to attentionMember through submitConcern; ignored
     * while loading.
     */
    @Override
    public void setConcerned(String toWho, int isCancel) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("toWho", toWho);
            params.put("isCancel", "" + isCancel);
            params.put("token", token);
            Map<String, String> param = new HashMap<>();
            param.putAll(params);
            param.put("sign", AppUtils.signStringParams(params));
            submitConcern(param);
        }
    }

    /**
     * Unlike the other submit methods this does not set loading, though both of its callbacks
     * clear it. Success needs only code 20000 and flag true, with no check of the message.
     */
    private void submitReport(Map<String, String> params) {
        transferSubscription = ApiClient.getInstance().reportMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loading = false;
                    LogUtils.logInfo("举报 - " + data.getCode() + data.getMessage() + data.getData());
                    if (data.getCode() == 20000 && data.isFlag()) {
                        view.showActionSuccess("tip_off", data.getMessage());
                    } else {
                        view.showActionFailure("tip_off", data.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    /**
     * Restarts at page 1 and drops any pending rollback. It is ignored while a request is running,
     * so a refresh made during a load is not queued.
     */
    @Override
    public void refreshWorks(String definition, String category, String queryParam, String param) {
        if (loading) {
            return;
        }
        page = 1;
        pageAdvanced = false;
        buildWorksRequest(definition, queryParam, param, page);
    }

    /**
     * A page of 0 means the next page: with page at 3 the call requests 4, stores 4 and sets
     * pageAdvanced, so a failure restores 3. Any other page is requested as given without touching
     * the field. fetchWorks still picks replace or append from the field, not from the argument.
     */
    @Override
    public void loadWorks(int page, String definition, String category, String queryParam, String param) {
        if (loading) {
            return;
        }
        pageAdvanced = page == 0;
        if (page == 0) {
            page = this.page + 1;
            this.page = page;
        }
        buildWorksRequest(definition, queryParam, param, page);
    }

    /**
     * Sends isDeleted, as decimal text, to thumbupMember through submitThumbUp; ignored while
     * loading.
     */
    @Override
    public void setThumbUp(String compositionCode, int isDeleted) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("compositionCode", compositionCode);
            params.put("isDeleted", "" + isDeleted);
            params.put("token", token);
            Map<String, String> param = new HashMap<>();
            param.putAll(params);
            param.put("sign", AppUtils.signStringParams(params));
            submitThumbUp(param);
        }
    }

    /**
     * Same flow as submitTransfer, against thumbupMember, reported under the action type thumbup
     * with its own expected success message.
     */
    private void submitThumbUp(Map<String, String> params) {
        loading = true;
        thumbUpSubscription = ApiClient.getInstance().thumbupMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loading = false;
                    LogUtils.logInfo("点赞 - " + data.getCode() + data.getMessage() + data.getData());
                    if (data.getCode() == 20000 && data.isFlag()) {
                        if (data.getMessage().equals("点赞成功")){
                            view.showActionSuccess("thumbup", data.getMessage());
                        } else {
                            view.showActionFailure("thumbup", data.getMessage());
                        }
                    } else {
                        view.showCollectResult("thumbup", data.getCode() + "--" + data.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    /**
     * Same flow against attentionMember, reported under concerned. A 20000 reply counts as success
     * only with the one expected message.
     */
    private void submitConcern(Map<String, String> params) {
        loading = true;
        concernSubscription = ApiClient.getInstance().attentionMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loading = false;
                    LogUtils.logInfo("关注 - " + data.getCode() + data.getMessage() + data.getData());
                    if (data.getCode() == 20000 && data.isFlag()) {
                        if (data.getMessage().equals("已关注")){
                            view.showActionSuccess("concerned", data.getMessage());
                        } else {
                            view.showActionFailure("concerned", data.getMessage());
                        }
                    } else {
                        view.showCollectResult("concerned", data.getCode() + "--" + data.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    /**
     * Sent through submitTransfer, so the outcome reaches the view under the transfer action type.
     * The key is spelled EventCode with a capital E.
     */
    @Override
    public void recordEvent(String compositionCode, String eventCode) {
        if (!loading) {
            Map<String, String> params = new HashMap<>();
            params.put("memberCode", memberCode);
            params.put("compositionCode", compositionCode);
            params.put("EventCode", eventCode);
            params.put("token", token);
            Map<String, String> param = new HashMap<>();
            param.putAll(params);
            param.put("sign", AppUtils.signStringParams(params));
            submitTransfer(param);
        }
    }


    /**
     * Saves the body under AppConfig.downloadPath, using a name taken from the URL. Both subscribe
     * and observe run on io, so FileDownloadObserver writes the file off the main thread and
     * reports through handler. The call is not gated by loading, and the observer stores the
     * handle, not this method.
     */
    @Override
    public void downloadFile(String fileURL) {
        String savedFileName = FileUtils2.getFileName(fileURL);
        String downloadPath = AppConfig.downloadPath;
        File file = new File(downloadPath, savedFileName);
        LogUtils.logInfo(fileURL + "\n" + downloadPath + savedFileName);
        ApiClient.getInstance().downloadFile(fileURL).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new FileDownloadObserver(this, file));
    }

    /**
     * Not gated by loading, so it can run beside other requests.
     */
    @Override
    public void reportComposition(String compositionCode, String reportCode, String reportInfo) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("compositionCode", compositionCode);
        params.put("reportCode", reportCode);
        params.put("reportInfo", reportInfo);
        params.put("token", token);
        Map<String, String> param = new HashMap<>();
        param.putAll(params);
        param.put("sign", AppUtils.signStringParams(params));
        submitReport(param);
    }

    /**
     * Shared by refresh and load. When param equals attention, only the member, paging and token
     * fields are sent. Otherwise the definition key is FD, title is empty, and queryParam becomes
     * a key with param as its value. The definition argument is not put in the map; it goes to
     * getCompositionsByUrl together with the signed map.
     */
    private void buildWorksRequest(String definition, String queryParam, String param, int page) {
        Map<String, String> params = new HashMap<>();
        if (!"attention".equals(param)) {
            params.put("definition", "FD");
            params.put("title", "");
            params.put(queryParam, param);
        }
        params.put("memberCode", memberCode);
        params.put("pageNo", "" + page);
        params.put("pageSize", "" + this.pageSize);
        params.put("token", token);
        Map<String, String> param_temp = new HashMap<>();
        param_temp.putAll(params);
        param_temp.put("sign", AppUtils.signStringParams(params));
        fetchWorks(definition, param_temp);
    }

    /**
     * Marks loading until either callback runs. The choice between showWorks and appendWorks reads
     * the page field when the response arrives: page 1 replaces the list and any later page is
     * appended.
     */
    private void fetchWorks(String definition, Map<String, String> params) {
        loading = true;
        worksSubscription = ApiClient.getInstance().getCompositionsByUrl(definition, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loading = false;
                    pageAdvanced = false;
                    LogUtils.logInfo("类型作品列表 - " + data.getCode() + data.getMessage());
                    if (page == 1) {
                        view.showWorks(data.getData());
                    } else {
                        LogUtils.logInfoWithTag(tag, data.getData().toString(), data.getData().size() + " -- size");
                        view.appendWorks(data.getData());
                    }
                }, throwable -> {
                    loading = false;
                    // Only an advance made by loadWorks with page 0 is undone, so the next request
                    // for the next page retries the same number.
                    if (pageAdvanced) {
                        page--;
                        pageAdvanced = false;
                    }
                    LogUtils.logInfo(throwable.getMessage());
                    view.showPageFailure();
                });
    }

    /**
     * Disposes every stored handle that is set. The fields keep their references, and disposing an
     * already disposed handle does nothing in RxJava.
     */
    @Override
    public void release() {
        for (Disposable subscription : new Disposable[]{worksSubscription, collectSubscription,
                thumbUpSubscription, transferSubscription, concernSubscription, downloadSubscription}) {
            if (subscription != null) {
                subscription.dispose();
            }
        }
    }

    /**
     * Same flow against favoriteMember, reported under collected. A 20000 reply counts as success
     * only with the one expected message.
     */
    private void submitCollect(Map<String, String> params) {
        loading = true;
        collectSubscription = ApiClient.getInstance().favoriteMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    loading = false;
                    LogUtils.logInfo("收藏 - " + data.getCode() + data.getMessage() + data.getData());
                    if (data.getCode() == 20000 && data.isFlag()) {
                        if (data.getMessage().equals("收藏成功")){
                            view.showActionSuccess("collected", data.getMessage());
                        } else {
                            view.showActionFailure("collected", data.getMessage());
                        }
                    } else {
                        view.showCollectResult("collected", data.getCode() + "--" + data.getMessage());
                    }
                }, throwable -> {
                    loading = false;
                    LogUtils.logInfo(throwable.getMessage());
                });
    }
}
