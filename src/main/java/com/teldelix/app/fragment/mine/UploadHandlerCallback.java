/*
 * Handles upload messages for the fragment, with arg1 as the position in fragment.works. Message 7
 * passes the uploaded video, with duration and size read from its local file, to
 * presenter.addShortVideo. Message 8 stores a progress value on the work and refreshes that row
 * with a payload. Message 9 marks the work as not uploading, clears the fragment's uploading flag
 * and shows a failure toast.
 */
package com.teldelix.app.fragment.mine;

import android.os.Handler;
import android.os.Message;

import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.model.MyWorksBean;

import java.io.File;

/**
 * 视频上传handler
 */
class UploadHandlerCallback implements Handler.Callback {

    final MWorksFragment fragment;

    UploadHandlerCallback(MWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        MyWorksBean bean;
        String filePath;

        switch (msg.what) {
            case 7:
                //新增短视频
                bean = fragment.works.get(msg.arg1);
                // The path is video root dir plus composition code, a separator and the file name
                // from msg.obj, such as root + "C1" + "/" + "a.mp4".
                filePath = AppConfig.videoRootDir + bean.getX010Compositioncode() + File.separator + msg.obj;
                fragment.presenter.addShortVideo(msg.arg1, (String) msg.obj, bean.getX010Compositioncode(),
                        bean.getX010Coverpicture(), FileUtils2.getVideoDuration(filePath) + "", FileUtils2.getFileSizeText(filePath));
                break;
            case 8:
                //进度更新
                bean = fragment.works.get(msg.arg1);
                bean.setProgress(msg.arg2);

                // The payload lets the adapter update only part of the row, not rebind it fully.
                fragment.wrapperAdapter.notifyItemChanged(msg.arg1, "progress_update");
                break;
            case 9:
                //上传失败
                fragment.isUploading = false;
                bean = fragment.works.get(msg.arg1);
                bean.setUpload(false);

                fragment.wrapperAdapter.notifyItemChanged(msg.arg1, "download_end");

                ToastUtils.showToast(fragment.getString(R.string.works_add_failed));
                break;
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false;
    }
}
