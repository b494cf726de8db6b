/*
 * Sends a member's actions on a composition to the API as signed parameter maps, reports each
 * outcome to a PlayView, and downloads videos into the download folder. Each public action builds
 * a map from its arguments plus memberCode and token. It adds a "sign" computed over that map and
 * hands the map to a private sender, which runs the request on an io thread and handles the reply
 * on the main thread. Like, follow, favourite and share raise the shared busy flag and ignore
 * calls while it is set. All subscriptions share one CompositeDisposable for release().
 * onComplete() must run first, or memberCode and token are sent as null.
 */
package com.teldelix.app.ui.play;

import android.os.Handler;

import androidx.core.util.Preconditions;

import com.teldelix.app.config.AppConfig;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.model.response.GeneralResponse;
import com.teldelix.app.model.response.HttpResult;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PlayPresenter implements ShortSlidePlayPresenter {
    /**
     * Receives every result; the constructor also hands this presenter to it through onValue.
     */
    final PlayView view;
    /**
     * Created lazily by addDisposable, so it stays null until the first request, and release() has
     * to check for that.
     */
    private CompositeDisposable disposables;
    /**
     * Set to true by thumbUp, concern, collect and transfer before they subscribe, and cleared in
     * both reply callbacks. reportComposition, removeFromHistory and recordPlay never check it, so
     * they can run while it is set.
     */
    private boolean busy;// 是否在执行请求网络请求

    /**
     * Both stay null until onComplete() reads them from PrefsHelper, and they go into every
     * request map as they are.
     */
    private String memberCode, token;

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the presenter, so
     * construction must happen on a thread with a Looper. DownloadSubscriber posts to it from io
     * threads, and DownloadMessageHandler then runs on that Looper.
     */
    Handler handler = new Handler(new DownloadMessageHandler(this));

    public PlayPresenter(PlayView view){
        // A null view fails here with a NullPointerException before the view field is set.
        Preconditions.checkNotNull(view);
        this.view = view;
        // Field initializers, including handler, have already run at this point, but memberCode
        // and token are still null until onComplete().
        this.view.onValue(this);
    }

    /**
     * Re-reads both values on every call, so calling it again after they change in PrefsHelper
     * picks up the new ones.
     */
    @Override
    public void onComplete() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    /**
     * clear() disposes every tracked request but, unlike dispose(), leaves the container usable,
     * so later requests are still added and can be cancelled.
     */
    @Override
    public void release() {
        if(disposables != null) {
            disposables.clear();
        }
    }

    /**
     * Ignored while busy; toDelete goes out as its decimal string under "isDeleted", so 1 becomes
     * "1".
     */
    @Override
    public void thumbUpComposition(String cc, int toDelete){
        if(busy){
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("compositionCode", cc);
        param.put("isDeleted", ""+toDelete);
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        // Signing param rather than params keeps the "sign" entry itself out of the signed values.
        params.put("sign", AppUtils.signStringParams(param));
        thumbUp(params);
    }

    /**
     * Same pattern as thumbUpComposition, but the flag travels under "isCancel" and the target
     * under "toWho".
     */
    @Override
    public void followAuthor(String toWho, int isDeleted){
        if(busy){
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("toWho", toWho);
        param.put("isCancel", ""+isDeleted);
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        params.put("sign", AppUtils.signStringParams(param));
        concern(params);
    }

    @Override
    public void collectComposition(String cc, int toDelete){
        if(busy){
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("compositionCode", cc);
        // notes is always sent empty, and toDelete is carried by "isDisable".
        param.put("notes", "");
        param.put("isDisable", ""+toDelete);
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        params.put("sign", AppUtils.signStringParams(param));
        collect(params);
    }

    /**
     * Not guarded by busy and does not set it, so several reports can be in flight at once.
     */
    @Override
    public void reportComposition(String cc, String reportCode, String reportInfo){
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("compositionCode", cc);
        param.put("reportCode", reportCode);
        param.put("reportInfo", reportInfo);
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        params.put("sign", AppUtils.signStringParams(param));
        report(params);
    }

    /**
     * Sends memberCode, compositionCode and token to the composition fetch endpoint; the reply is
     * delivered through showComposition or showFailure.
     */
    @Override
    public void removeFromHistory(String cc){
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("compositionCode", cc);
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        params.put("sign", AppUtils.signStringParams(param));
        fetchComposition(params);
    }

    /**
     * Guarded by busy like the like and follow actions; source goes under the key "EventCode".
     */
    @Override
    public void logShareEvent(String cc, String source) {
        if(busy){
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("compositionCode", cc);
        param.put("EventCode", source);
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        params.put("sign", AppUtils.signStringParams(param));
        transfer(params);
    }

    /**
     * Not guarded by busy; the source is fixed to "App" and the reply is only logged.
     */
    @Override
    public void recordPlay(String compositionCode) {
        Map<String, String> param = new HashMap<>();
        param.put("memberCode", memberCode);
        param.put("compositionCode", compositionCode);
        param.put("source", "App");
        param.put("token", token);

        Map<String, String> params = new HashMap<>();
        // 保留原参数，生成签名并保存到签名字段
        params.putAll(param);
        params.put("sign", AppUtils.signStringParams(param));
        logPlay(params);
    }

    /**
     * Raises busy before subscribing, so a second tap during the request is dropped by
     * thumbUpComposition.
     */
    private void thumbUp(Map<String, String> params){
        busy = true;
        addDisposable(ApiClient.getInstance().thumbupMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponse>() {
                    @Override
                    public void accept(GeneralResponse data) {
                        busy = false;
                        LogUtils.logInfo("点赞 - "+data.getCode()+data.getMessage()+data.getData());
                        // A reply counts as accepted only when its code is 20000 and its flag is
                        // set. Anything else reaches showFailure as "code--message"; e.g. code 500
                        // with message "x" gives "500--x".
                        if(data.getCode() == 20000 && data.isFlag()) {
                            // Among accepted replies, only this exact message gives showSuccess;
                            // any other accepted message is shown through showTip.
                            if(data.getMessage().equals("点赞成功")){
                                view.showSuccess("thumbup", data.getMessage());
                            }else{
                                view.showTip("thumbup", data.getMessage());
                            }
                        } else {
                            view.showFailure("thumbup", data.getCode() + "--" + data.getMessage());
                        }
                    }
                }, throwable -> {
                    // A network or parsing error clears busy and is only logged, so the view hears
                    // nothing.
                    busy = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * Same flow as thumbUp under the type "concerned"; here the exact message checked decides
     * between showSuccess and showTip.
     */
    private void concern(Map<String, String> params){
        busy = true;
        addDisposable(ApiClient.getInstance().attentionMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponse>() {
                    @Override
                    public void accept(GeneralResponse data) {
                        busy = false;
                        LogUtils.logInfo("关注 - "+data.getCode()+data.getMessage()+data.getData());
                        if(data.getCode() == 20000 && data.isFlag()) {
                            if(data.getMessage().equals("已关注")){
                                view.showSuccess("concerned", data.getMessage());
                            }else{
                                view.showTip("concerned", data.getMessage());
                            }
                        } else {
                            view.showFailure("concerned", data.getCode() + "--" + data.getMessage());
                        }
                    }
                }, throwable -> {
                    busy = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * Same flow as thumbUp under the type "collected", with its own success message.
     */
    private void collect(Map<String, String> params){
        busy = true;
        addDisposable(ApiClient.getInstance().favoriteMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponse>() {
                    @Override
                    public void accept(GeneralResponse data) {
                        busy = false;
                        LogUtils.logInfo("收藏 - "+data.getCode()+data.getMessage()+data.getData());
                        if(data.getCode() == 20000 && data.isFlag()) {
                            if(data.getMessage().equals("收藏成功")){
                                view.showSuccess("collected", data.getMessage());
                            }else{
                                view.showTip("collected", data.getMessage());
                            }
                        } else {
                            view.showFailure("collected", data.getCode() + "--" + data.getMessage());
                        }
                    }
                }, throwable -> {
                    busy = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * Unlike the other senders, any reply that is not accepted goes to showTip with the bare
     * message rather than to showFailure.
     */
    private void report(Map<String, String> params){
        addDisposable(ApiClient.getInstance().reportMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponse>() {
                    @Override
                    public void accept(GeneralResponse data) {
                        busy = false;
                        LogUtils.logInfo("举报 - "+data.getCode()+data.getMessage()+data.getData());
                        if(data.getCode() == 20000 && data.isFlag()) {
                            view.showSuccess("tip_off", data.getMessage());
                        } else {
                            view.showTip("tip_off", data.getMessage());
                        }
                    }
                }, throwable -> {
                    busy = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * Does not touch busy; an accepted reply passes its data to showComposition, and errors are
     * only logged.
     */
    private void fetchComposition(Map<String, String> params){
        addDisposable(ApiClient.getInstance().fetchComposition(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<CompositionBean>>() {
                    @Override
                    public void accept(HttpResult<CompositionBean> result) {
                        LogUtils.logInfo("作品详情 - "+result.getCode()+result.getMessage());
                        if(result.getCode() == 20000 && result.isFlag()) {
                            view.showComposition(result.getData());
                        } else {
                            view.showFailure("composition", result.getCode() + "--" + result.getMessage());
                        }
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));
    }

    /**
     * Same flow as thumbUp under the type "transfer"; logShareEvent ends here.
     */
    private void transfer(Map<String, String> params){
        busy = true;
        addDisposable(ApiClient.getInstance().retransmitMember(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponse>() {
                    @Override
                    public void accept(GeneralResponse data) {
                        busy = false;
                        LogUtils.logInfo("转发 - "+data.getCode()+data.getMessage()+data.getData());
                        if(data.getCode() == 20000 && data.isFlag()) {
                            if(data.getMessage().equals("转发成功")){
                                view.showSuccess("transfer", data.getMessage());
                            }else{
                                view.showTip("transfer", data.getMessage());
                            }
                        } else {
                            view.showFailure("transfer", data.getCode() + "--" + data.getMessage());
                        }
                    }
                }, throwable -> {
                    busy = false;
                    LogUtils.logThrowable(throwable);
                }));
    }

    /**
     * Neither the reply nor an error reaches the view.
     */
    private void logPlay(Map<String, String> params){
        addDisposable(ApiClient.getInstance().recordComposition(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GeneralResponse>() {
                    @Override
                    public void accept(GeneralResponse data) {
                        LogUtils.logInfo("记录播放 - "+data.getCode()+data.getMessage());
                    }
                }, throwable -> LogUtils.logThrowable(throwable)));
    }

    /**
     * Not guarded by busy; the subscription is still tracked because
     * DownloadSubscriber.onSubscribe passes it to addDisposable.
     */
    @Override
    public void downloadVideo(String path){
        // The file takes its name from the path and lives in AppConfig.downloadDir; an existing
        // file of that name is overwritten by the FileOutputStream in DownloadSubscriber.
        String fileName = FileUtils2.getFileName(path);
        String fileFolder = AppConfig.downloadDir;

        File file = new File(fileFolder, fileName);
        LogUtils.logInfo(path+"\n"+fileFolder+fileName);
        // observeOn(io) keeps onNext, which copies the whole body to disk, off the main thread;
        // results come back through handler instead.
        ApiClient.getInstance().downloadFile(path).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new DownloadSubscriber(this, file));

    }

    /**
     * Package-private so DownloadSubscriber can register its subscription; creates the container
     * on first use.
     */
    void addDisposable(Disposable disposable) {
        if(disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
}
