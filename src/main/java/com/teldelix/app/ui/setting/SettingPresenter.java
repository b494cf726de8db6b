/*
 * Sends profile updates for the stored member to ApiClient and reports each outcome to a
 * SettingView with a flag that names the field. Each public update method builds a parameter map
 * with memberCode and token and signs it with AppUtils.signStringParams. It then passes the signed
 * copy to a private request method that calls the server on the io scheduler and handles the
 * result on the Android main thread. One loading flag drops every update while any request is
 * running. onComplete must run first to load memberCode and token from PrefsHelper, and detach
 * disposes all tracked requests.
 */
package com.teldelix.app.ui.setting;

import androidx.core.util.Preconditions;

import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class SettingPresenter implements EditInfoView {

    private final SettingView view;
    private CompositeDisposable disposable;
    /**
     * Shared by all three requests: set before subscribing and cleared in both handlers, so any
     * update called while another is pending is dropped.
     */
    private boolean loading;
    /**
     * Null until onComplete runs; the null values go into the parameter maps as they are.
     */
    private String token, memberCode;

    public SettingPresenter(SettingView view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        this.view.onValue(this);
    }

    @Override
    public void onComplete() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    public void updateHeadImage(String code) {
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        // The argument is sent under the key "sex" to updateSex, so the view hears back under the
        // "sex" flag.
        parameters.put("sex", code);
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestSexUpdate(nonParamsMap);
    }

    @Override
    public void updateNickName(String sex) {
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        // The argument is sent as birthDate to updateBirthDate, and the result comes back under
        // the "birdthday" flag.
        parameters.put("birthDate", sex);
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestBirthday(nonParamsMap);
    }

    @Override
    public void updateArea(String provinceCode, String cityCode) {
        if (loading) return;

        Map<String, String> parameters = new HashMap<>();
        parameters.put("memberCode", memberCode);
        // Province and city codes are sent as given; the result is reported under the "address"
        // flag.
        parameters.put("province", provinceCode);
        parameters.put("city", cityCode);
        parameters.put("token", token);

        Map<String, String> nonParamsMap = new HashMap<>();
        nonParamsMap.putAll(parameters);
        nonParamsMap.put("sign", AppUtils.signStringParams(parameters));

        requestAddress(nonParamsMap);
    }

    @Override
    public void detach() {
        // Skips the work when nothing was ever subscribed or the composite is already disposed;
        // clear cancels pending requests before dispose shuts the composite.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.clear();
            disposable.dispose();
        }
    }

    private void requestAddress(Map<String, String> strMap) {
        loading = true;

        Disposable disposable =
                ApiClient.getInstance()
                        .updateMemberArea(strMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            loading = false;

                            LogUtils.logInfo("地址 - " + result.getCode() + result.getMessage());

                            if (result.getCode() == 20000 && result.isFlag()) {
                                // Both success and failure pass result.getData() to the view, not
                                // getMessage, so the view receives the server's data field either
                                // way.
                                view.onUpdateSucceeded("address", result.getData());
                            } else {
                                view.onUpdateFailed("address", result.getData());
                            }
                        }, throwable -> {
                            loading = false;

                            // Errors are only logged and the view gets neither callback, but
                            // loading is reset so later updates can run.
                            LogUtils.logInfo(throwable.getMessage());
                        });
        addSubscription(disposable);
    }

    private void requestSexUpdate(Map<String, String> strMap) {
        loading = true;

        Disposable disposable =
                ApiClient.getInstance()
                        .updateSex(strMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            loading = false;

                            LogUtils.logInfo("性别 - " + result.getCode() + result.getMessage());

                            if (result.getCode() == 20000 && result.isFlag()) {
                                view.onUpdateSucceeded("sex", result.getData());
                            } else {
                                view.onUpdateFailed("sex", result.getData());
                            }
                        }, throwable -> {
                            loading = false;

                            LogUtils.logInfo(throwable.getMessage());
                        });
        addSubscription(disposable);
    }

    private void requestBirthday(Map<String, String> strMap) {
        loading = true;

        Disposable disposable =
                ApiClient.getInstance()
                        .updateBirthDate(strMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(result -> {
                            loading = false;

                            LogUtils.logInfo("生日 - " + result.getCode() + result.getMessage());

                            if (result.getCode() == 20000 && result.isFlag()) {
                                view.onUpdateSucceeded("birdthday", result.getData());
                            } else {
                                view.onUpdateFailed("birdthday", result.getData());
                            }
                        }, throwable -> {
                            loading = false;

                            LogUtils.logInfo(throwable.getMessage());
                        });
        addSubscription(disposable);
    }

    protected void addSubscription(Disposable subscription) {
        // Created on the first request, so a detach before any update finds null and does nothing.
        if (disposable == null) {
            disposable = new CompositeDisposable();
        }
        disposable.add(subscription);
    }
}
