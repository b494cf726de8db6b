/*
 * Runs activity work on the Looper of the handler it backs. Messages 4 to 6 pass a saved File, an
 * int percent or an error string to the activity's download methods. Messages 7 to 9 follow an
 * upload that ShortPlayerUploadCallback reports, and 10 stores a byte array as encryptKey.
 */
package com.teldelix.app.ui.play;

import android.os.Handler;
import android.os.Message;

import com.teldelix.app.R;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.progress.CircleProgressBar;

import java.io.File;

class ShortPlayerMessageHandler implements Handler.Callback {
    final ShortPlayerActivity activity;

    ShortPlayerMessageHandler(ShortPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 4:
                activity.onFileSaved((File) msg.obj);
                break;
            case 5:
                activity.updateProgress((int) msg.obj);
                break;
            case 6:
                activity.onDownloadFailed((String) msg.obj);
                break;
            case 7:
                // The dialog is dismissed and cleared before submitting, so the next upload's
                // first progress message builds a new one.
                DialogHelper.dismiss(activity.progressDialog);
                activity.progressDialog = null;
                activity.submitShortVideo();
                break;
            case 8:
                // The first progress message only creates and shows the dialog and does not apply
                // its percent; later messages set the bar found by R.id.progress.
                if(activity.progressDialog==null) {
                    activity.progressDialog = DialogHelper.showTipDialog(activity.activity, activity.progressDialog, activity.activity.getString(R.string.uploading_video));
                    activity.progressDialog.show();
                }else{
                    CircleProgressBar progress = activity.progressDialog.findViewById(R.id.progress);
                    progress.setProgress((int)msg.obj);
                }
                break;
            case 9:
                // A failed upload also drops the dialog, so a retry starts with a fresh one.
                DialogHelper.dismiss(activity.progressDialog);
                activity.progressDialog = null;
                ToastUtils.showToast(activity.getString(R.string.upload_failed));
                break;
            case 10:
                activity.encryptKey = (byte[]) msg.obj;
                break;
            default:
        }
        return false;
    }
}
