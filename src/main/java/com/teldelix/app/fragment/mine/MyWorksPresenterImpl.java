/*
 * Loads paged works lists for a member and runs item operations (publish or cancel, delete, add
 * short video, download), reporting back through MyWorksView callbacks. Each request map carries
 * memberCode and token, read from preferences in onComplete, plus a "sign" computed over the other
 * parameters. Requests run on the io scheduler and deliver on the main thread; they are held in
 * one CompositeDisposable so cancelRequests can drop them. Downloads are tracked apart in
 * downloadTasks by item position and report through handler and DownloadHandlerCallback. The
 * loading flag keeps list requests from overlapping.
 */
package com.teldelix.app.fragment.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.os.Handler;
import android.util.SparseArray;

import androidx.core.util.Preconditions;

import com.teldelix.app.config.AppConfig;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 作品列表
 */
public class MyWorksPresenterImpl implements MyWorksPresenter {

    final MyWorksView view;
    /**
     * pageNo is the last page requested; pageSize serves likes and favorites, while works use
     * shortPageSize.
     */
    private int pageNo, pageSize = 10;
    /**
     * memberCode and token stay null until onComplete runs.
     */
    private String memberCode, token, videoId;
    //是否正在加载
    private boolean loading;
    /**
     * Created lazily by addSubscription.
     */
    private CompositeDisposable disposables;
    /**
     * Disposables of running downloads keyed by item position, added by DownloadObserver and read
     * by cancelDownload.
     */
    SparseArray<Disposable> downloadTasks = new SparseArray<>();
    //下载handler
    Handler handler = new Handler(new DownloadHandlerCallback(this));

    public MyWorksPresenterImpl(MyWorksView view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        // Hands the presenter to the view at once, before the constructor has returned.
        this.view.onValue(this);
    }

    @Override
    public void loadPage(int workType, int pageNo, String toWho) {
        // While a list request is in flight, load and refresh calls are dropped, not queued.
        if (loading) return;
        // pageNo 0 means the next page: with this.pageNo at 3 the request asks for page 4 and
        // stores 4, and any other value jumps to that page.
        if (pageNo == 0)
            pageNo = ++this.pageNo;
        else
            this.pageNo = pageNo;

        // An empty toWho falls back to the current member's code.
        requestList(workType, pageNo, StringUtils.isEmpty(toWho) ? memberCode : toWho);
    }

    @Override
    public void refreshList(int workType, String toWho) {
        if (loading) return;

        // Resetting to 1 makes the result callbacks call showWorks instead of appendWorks.
        pageNo = 1;
        requestList(workType, pageNo, StringUtils.isEmpty(toWho) ? memberCode : toWho);
    }

    @Override
    public void onComplete() {
        // Needed before any request, or memberCode and token are sent as null.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");

    }

    @Override
    public void cancelRequests() {
        // clear disposes every held request but leaves the container usable for later ones.
        if (disposables != null)
            disposables.clear();
    }

    @Override
    public void cancelDownload(int position, String fileName) {
        // Only a live task is disposed; DownloadObserver has already removed the entry of a
        // finished one.
        Disposable disposable = downloadTasks.get(position);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            downloadTasks.remove(position);
        }

        // The file is deleted whether or not a download was running; fileName must match the name
        // downloadVideo built.
        File file = new File(AppConfig.downloadDir, fileName);
        if (file.exists())
            file.delete();
    }

    @Override
    public void downloadVideo(int position, String url, String prefix) {
        // The saved name is prefix plus the url's last four characters, so "v12" with
        // ".../clip.mp4" gives "v12.mp4"; a url shorter than four characters throws
        // StringIndexOutOfBoundsException.
        String savedName = prefix + url.substring(url.length() - 4);
        String saveDir = AppConfig.downloadDir;

        File target = new File(saveDir, savedName);
        // Any earlier file with that name is removed before the new download starts.
        if (target.exists())
            target.delete();

        LogUtils.logInfo(url + "\n" + saveDir + savedName);

        // Both subscribing and observing stay on io, so DownloadObserver writes the file off the
        // main thread and reaches the view only through handler messages. This subscription is not
        // added to disposables, so cancelRequests does not stop it.
        ApiClient.getInstance().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DownloadObserver(this, position, target));
    }

    @Override
    public void publishWork(int position, String videoId, String isCancel) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("compositionCode", videoId);
        params.put("isCancel", isCancel);
        params.put("token", token);

        // The sign is computed over the map without "sign" and then added to a copy, so the signed
        // fields exclude the sign itself.
        Map<String, String> signed = new HashMap<>();
        signed.putAll(params);
        signed.put("sign", AppUtils.signStringParams(params));

        sendPublishRequest(position, signed);
    }

    @Override
    public void deleteWork(int position, String videoId) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("compositionCode", videoId);
        params.put("token", token);

        Map<String, String> signed = new HashMap<>();
        signed.putAll(params);
        signed.put("sign", AppUtils.signStringParams(params));

        sendDeleteRequest(position, signed);
    }

    @Override
    public void addShortVideo(int position, String fileName, String videoId,
                              String picture, String duration, String size) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("coverpicture", picture);
        params.put("compositionCode", videoId);
        // videoID is taken from the videoId field, while the videoId argument goes out as
        // compositionCode.
        params.put("videoID", this.videoId);
        params.put("durationSecond", duration);
        params.put("size", size);
        params.put("token", token);

        Map<String, String> signed = new HashMap<>();
        signed.putAll(params);
        signed.put("sign", AppUtils.signStringParams(params));

        // fileName is returned to the view as the success text.
        sendAddShortWorks(position, fileName, signed);
    }

    private int shortPageSize = 5;
    private void requestList(int workType, int pageNo, String toWho) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("toWho", toWho);
        params.put("pageNo", pageNo + "");
        // Works pages hold 5 items; likes and favorites hold 10.
        params.put("pageSize", (workType == 1 ? shortPageSize : pageSize) + "");
        params.put("token", token);

        Map<String, String> signed = new HashMap<>();
        signed.putAll(params);
        signed.put("sign", AppUtils.signStringParams(params));

        // workType 1 loads works, 2 loads likes, and any other value loads favorites.
        switch (workType) {
            case 1:
                requestMyWorks(signed);
                break;
            case 2:
                requestLikedWorks(signed);
                break;
            default:
                requestFavoriteWorks(signed);
        }
    }

    /**
     * 作品列表
     */
    private void requestMyWorks(Map<String, String> params) {
        // loading is set before subscribing, and both the result and error branches clear it.
        loading = true;
        addSubscription(ApiClient.getInstance().getMyCompositions(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("作品列表 - " + result.getCode() + result.getMessage());
                    // Success needs code 20000 and the flag set; anything else shows the server
                    // message as a load error.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        // Reads the field at result time, so page 1 replaces the list and later
                        // pages append to it.
                        if (pageNo == 1) {
                            view.showWorks(result.getData());
                        } else {
                            view.appendWorks(result.getData());
                        }
                    } else {
                        view.onLoadError(result.getMessage());
                    }
                }, error -> {
                    loading = false;
                    LogUtils.logThrowable(error);
                    view.onLoadError(error.getMessage());
                })
        );
    }

    /**
     * Same flow as requestMyWorks against the thumb-up list endpoint.
     */
    private void requestLikedWorks(Map<String, String> params) {
        loading = true;
        addSubscription(ApiClient.getInstance().getMyThumbups(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("喜欢列表 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        if (pageNo == 1) {
                            view.showWorks(result.getData());
                        } else {
                            view.appendWorks(result.getData());
                        }
                    } else {
                        view.onLoadError(result.getMessage());
                    }
                }, error -> {
                    loading = false;
                    LogUtils.logThrowable(error);
                    view.onLoadError(error.getMessage());
                })
        );
    }

    /**
     * Same flow as requestMyWorks against the favorites endpoint.
     */
    private void requestFavoriteWorks(Map<String, String> params) {
        loading = true;
        addSubscription(ApiClient.getInstance().getFavorites(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("收藏列表 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        if (pageNo == 1) {
                            view.showWorks(result.getData());
                        } else {
                            view.appendWorks(result.getData());
                        }
                    } else {
                        view.onLoadError(result.getMessage());
                    }
                }, error -> {
                    loading = false;
                    LogUtils.logThrowable(error);
                    view.onLoadError(error.getMessage());
                })
        );
    }

    /**
     * 删除作品
     */
    private void sendDeleteRequest(int position, Map<String, String> params) {
        // Server results are reported per position with operation "delete", while network errors
        // go to onRequestError without a position.
        addSubscription(ApiClient.getInstance().logicallyDeleteComposition(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("删除视频 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        view.onOperationSucceeded(position, "delete", result.getMessage());
                    } else {
                        view.onItemOperationFailed(position, "delete", result.getMessage());
                    }
                }, error -> {
                        loading = false;
                        LogUtils.logThrowable(error);
                        view.onRequestError("delete", error.getMessage());
                    })
        );
    }

    /**
     * 新增短视频
     */
    private void sendAddShortWorks(int position, String fileName, Map<String, String> params) {
        // On success fileName, not the server message, is passed to the view.
        addSubscription(ApiClient.getInstance().addShortComposition(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("新增短视频 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        view.onOperationSucceeded(position, "add_short_works", fileName);
                    } else {
                        view.onItemOperationFailed(position, "add_short_works", result.getMessage());
                    }
                }, error -> {
                        loading = false;
                        LogUtils.logThrowable(error);
                        view.onRequestError("delete", error.getMessage());
                    })
        );
    }

    /**
     * 发布/取消作品
     */
    private void sendPublishRequest(int position, Map<String, String> params) {
        // Setting loading here also blocks list loads until the publish result arrives.
        loading = true;
        addSubscription(ApiClient.getInstance().publicMember(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    LogUtils.logInfo("公开/取消作品 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        view.onOperationSucceeded(position, "publish_composition", result.getMessage());
                    } else {
                        view.onItemOperationFailed(position, "publish_composition", result.getMessage());
                    }
                }, error -> {
                        loading = false;
                        LogUtils.logThrowable(error);
                        view.onRequestError("publish_composition", error.getMessage());
                    })
        );
    }

    protected void addSubscription(Disposable disposable) {
        // Created on first use; after cancelRequests the same container collects new requests.
        if (disposables == null)
            disposables = new CompositeDisposable();

        disposables.add(disposable);
    }

}
