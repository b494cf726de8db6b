/*
 * Sends the enrollment screen's requests to the server and reports the answers to an EnrollView.
 * Each load or enroll call builds a map from its arguments and the stored token, adds a sign
 * computed over that map, and passes it to a private request method. The request runs on the io
 * scheduler and its result arrives on the Android main thread, where the view is called. The token
 * is read from preferences in onComplete, so that call has to come before any request.
 */
package com.teldelix.app.ui.match;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import androidx.core.util.Preconditions;

import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class EnrollPresenterImpl implements EnrollPresenter {

    /**
     * Receives every result; it is assigned only in the constructor, after a not-null check.
     */
    private EnrollView view;
    /**
     * Subscription of the most recent request; every request method replaces it, so only the
     * latest one is held here.
     */
    private io.reactivex.disposables.Disposable disposable;
    private String memberCode;
    /**
     * Read in onComplete and null before then; every signed request puts it in its parameter map.
     */
    private String token;

    public EnrollPresenterImpl(EnrollView view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        // Hands this presenter to the view so the view can call back into it.
        this.view.onValue(this);
    }

    @Override
    public void onComplete() {
        // Both values are read again on each call, so a token saved later is picked up the next
        // time onComplete runs.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    @Override
    public void loadPlaces(String subjectCode) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectCode", subjectCode);
        params.put("token",token);

        // the signature covers every parameter except itself
        Map<String, String> paramters = new HashMap<>();
        paramters.putAll(params);
        paramters.put("sign", AppUtils.signStringParams(params));

        requestPlaces(paramters);
    }

    @Override
    public void loadGroups(String subjectCode) {
        Map<String, String> params = new HashMap<>();
        params.put("subjectCode", subjectCode);
        params.put("token",token);

        // Same signing as loadPlaces: the sign is computed over subjectCode and token and then
        // stored next to them.
        Map<String, String> paramters = new HashMap<>();
        paramters.putAll(params);
        paramters.put("sign", AppUtils.signStringParams(params));

        requestGroups(paramters);
    }
    @Override
    public void uploadPhoto(String imagePath) {
        // Only the file name is sent as the image name, so a path such as /a/b/p.jpg uploads as
        // p.jpg.
        File photoFile = new File(imagePath);
        String photoName = photoFile.getName();
        disposable = ApiClient.getInstance().uploadImage(photoName, photoFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo(result.getCode()+"" +result.getMessage());
                    // The returned data is the list of URLs handed to onPhotoUploaded.
                    view.onPhotoUploaded(result.getData());
                }, throwable -> {
                    // A failed upload is reported to the view as an empty result.
                    LogUtils.logInfo(throwable.getMessage());
                    view.onPhotoUploaded(null);
                });
    }

    @Override
    public void enroll(String subjectCode, String name,String mobile ,String paperNo
            , String photo, String areaCode, String groupCode,String intro) {
        // All eight form values and the token go into the signed map; HashMap accepts null for any
        // of them.
        Map<String, String> params = new HashMap<>();
        params.put("subjectCode", subjectCode);
        params.put("name", name);
        params.put("mobile", mobile);
        params.put("paperNo", paperNo);
        params.put("photo",photo);
        params.put("areaCode",areaCode);
        params.put("groupCode",groupCode);
        params.put("intro",intro);
        params.put("token",token);

        Map<String, String> paramters = new HashMap<>();
        paramters.putAll(params);
        paramters.put("sign", AppUtils.signStringParams(params));

        requestEnroll(paramters);
    }



    private void requestPlaces(Map<String, String> parameters) {
        disposable = ApiClient.getInstance().fetchPlaces(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("赛区 - "+ result.getMessage()+result.getCode());
                    // Places are shown only when the code is 20000 and the flag is set; any other
                    // answer, or a network error, is only logged and the view is not called.
                    if (result.getCode() == 20000) {
                        if(result.isFlag()){
                            view.showPlaces(result.getData());
                        }
                    }
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

    private void requestEnroll(Map<String, String> parameters) {
        disposable = ApiClient.getInstance().enlistSubject(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("报名信息 - "+ result.getMessage()+result.getCode());
                    // Success needs both the 20000 code and the flag; for example, code 20000 with
                    // the flag false is reported as a failure with the server's message.
                    if (result.getCode() == 20000 && result.isFlag()) {
                            view.onEnrollResult(true,result.getMessage());

                    } else {
                        LogUtils.logInfo(result.getMessage());
                        view.onEnrollResult(false,result.getMessage());
                    }
                }, throwable -> {
                    // A network error is reported to the view as a failed enrollment.
                    LogUtils.logInfo(throwable.getMessage());
                    view.onEnrollResult(false, throwable.getMessage());
                });
    }


    private void requestGroups(Map<String, String> parameters) {
        disposable = ApiClient.getInstance().fetchGroups(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("分组 - "+ result.getMessage()+result.getCode());
                    // As with places, groups reach the view only when the code is 20000 and the
                    // flag is set; anything else is only logged.
                    if (result.getCode() == 20000) {
                        if(result.isFlag()){
                             view.showGroups(result.getData());
                        }
                    }
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                });
    }

}
