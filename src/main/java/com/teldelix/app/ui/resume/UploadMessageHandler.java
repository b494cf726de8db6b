/*
 * Handles the messages UploadObserver posts about a resume upload, on the thread of the activity's
 * handler, and drives the activity's shared loadingDialog and progressBar fields. Message 8
 * carries a progress value: the first one creates and shows the tip dialog, and later ones move
 * its progress bar. Message 7 carries the server's response body and message 9 signals a failure.
 * Both clear the dialog and bar, and 7 then parses the body with Gson, closing the activity with
 * RESULT_OK only when the server reports success.
 */
package com.teldelix.app.ui.resume;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.teldelix.app.R;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.model.response.HttpResult;
import com.teldelix.app.view.progress.CircleProgressBar;

import okhttp3.ResponseBody;

class UploadMessageHandler implements Handler.Callback {
    final UploadResumeActivity activity;

    UploadMessageHandler(UploadResumeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            // Dialog state is cleared before parsing, so a later upload starts with a fresh dialog
            // even if parsing throws.
            case 7: {
                activity.progressBar = null;
                DialogHelper.dismiss(activity.loadingDialog);
                activity.loadingDialog = null;
                ResponseBody responseBody = (ResponseBody) message.obj;
                try {
                    // Decodes the body with the platform default charset; bytes() reads the whole
                    // body into memory.
                    String responseStr = new String(responseBody.bytes());
                    Gson gson = new Gson();
                    HttpResult baseResponse = gson.fromJson(responseStr, HttpResult.class);
                    // Success needs both conditions, code 20000 and a true flag; any other
                    // combination shows the failure toast and keeps the activity open.
                    if (baseResponse.getCode() == 20000 && baseResponse.isFlag()) {
                        ToastUtils.showToast(activity.getString(R.string.resume_upload_success));
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        ToastUtils.showToast(activity.getString(R.string.resume_upload_falied));
                    }
                } catch (Exception e) {
                    // A read or parse failure, including a null result from Gson, is only logged,
                    // so the user sees no toast in that case.
                    LogUtils.logException(e);
                }
                break;
            }
            case 8: {
                // On the first progress message the value it carries is not applied; it only
                // creates the dialog.
                if (activity.loadingDialog == null) {
                    activity.loadingDialog = DialogHelper.showTipDialog(activity.activity, activity.loadingDialog, activity.activity.getString(R.string.msg_uploading));
                    activity.loadingDialog.show();
                } else {
                    if (activity.progressBar == null) {
                        // The bar is looked up once per dialog and cached until message 7 or 9
                        // sets the field back to null.
                        activity.progressBar = (CircleProgressBar) activity.loadingDialog.findViewById(R.id.progressBar);
                    }
                    activity.progressBar.setProgress((int) message.obj);
                }
                break;
            }
            case 9: {
                activity.progressBar = null;
                DialogHelper.dismiss(activity.loadingDialog);
                activity.loadingDialog = null;
                ToastUtils.showToast(activity.getString(R.string.resume_upload_falied));
                break;
            }
        }
        // Returning false lets the Handler go on to its own handleMessage after this callback.
        return false;
    }
}
