/*
 * Applies upload events to the activity's loading dialog on the handler's thread: 7 closes it and
 * saves the background, 8 sets its progress bar, 9 closes it and shows a failure toast. Returning
 * false lets the Handler's own handleMessage run as well.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.os.Handler;
import android.os.Message;

import com.teldelix.app.R;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.progress.CircleProgressBar;

class UploadMessageHandler implements Handler.Callback {

    final CustomBgActivity activity;

    UploadMessageHandler(CustomBgActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            //提交背景信息
            case 7:
                DialogHelper.dismiss(activity.loadingDialog);
                // Clearing the field after dismissal makes later checks of activity.loadingDialog
                // see that no dialog is open.
                activity.loadingDialog = null;
                activity.saveBackground();
                break;
            //上传文件百分比
            case 8:
                // msg.obj holds the boxed int percentage posted by the upload callback.
                int progress = (int) msg.obj;
                CircleProgressBar pb = (CircleProgressBar) activity.loadingDialog.findViewById(R.id.mProgressBar);
                pb.setProgress(progress);
                break;
            //上传失败
            case 9:
                DialogHelper.dismiss(activity.loadingDialog);
                activity.loadingDialog = null;
                ToastUtils.showToast(activity.getString(R.string.microshot_upload_faild));
                break;
        }
        return false;
    }
}
