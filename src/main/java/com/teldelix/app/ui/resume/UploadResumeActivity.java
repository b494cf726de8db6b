/*
 * Lets the user pick a Word or PDF file with the system picker and uploads it for the stored
 * member code. A click on the upload row starts the picker with request code 256. onActivityResult
 * checks the returned file name and calls uploadFile, which streams the file through a
 * ProgressRequestBody on the io scheduler. UploadObserver turns progress, the response and errors
 * into handler messages, and UploadMessageHandler uses the progressBar and loadingDialog fields to
 * show them.
 */
package com.teldelix.app.ui.resume;

import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.net.ProgressRequestBody;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.FileUtils3;
import com.teldelix.app.view.progress.CircleProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;

public class UploadResumeActivity extends BaseActivity {


    @BindView(R.id.titleBar)
    LinearLayout mTitleBar;
    @BindView(R.id.llBackToPrevious)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.titleText)
    TextView mTitleText;
    @BindView(R.id.rlMobileUpload)
    RelativeLayout mMobileUploadView;

    /**
     * Read from preferences in initData and may be null when nothing is stored.
     */
    private String memberCode;

    /**
     * Shared with UploadMessageHandler, which creates, caches and clears these two fields.
     */
    CircleProgressBar progressBar;
    Dialog loadingDialog;

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that
     * constructs the activity, the main thread.
     */
    Handler handler = new Handler(new UploadMessageHandler(this));

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void reloadOnResume() {

    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.mobile_upload_resume));
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resume_upload;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 256 matches the request code used when the picker is started in onClicked.
        if (resultCode == RESULT_OK && requestCode == 256) {
            String path = FileUtils3.getPath(this, data.getData());
            LogUtils.logInfo(path);
            // Takes the text after the last slash; for "/sdcard/cv.PDF" this gives "cv.PDF", and a
            // path with no slash is kept whole because lastIndexOf returns -1.
            String fileName = path.substring(path.lastIndexOf("/") + 1);
            // The check is case-insensitive and matches anywhere in the name, so "cv.docx" passes
            // through ".doc" and so does a name such as "a.doc.txt".
            if (fileName.toLowerCase().contains(".doc") || fileName.toLowerCase().contains(".pdf")) {
                uploadFile(path);
            } else {
                ToastUtils.showToast("选择文件格式错误");
            }
        }
    }

    @OnClick({R.id.llBackToPrevious, R.id.rlMobileUpload})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.llBackToPrevious:
                this.finish();
                break;
            case R.id.rlMobileUpload:
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{
                        "application/msword", //word文件
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                        "application/pdf"});
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                startActivityForResult(intent, 256);
                break;
        }
    }


    /**
     * 上传文件
     *
     * @param filePath 文件路径
     */
    private void uploadFile(String filePath) {

        // The same observer is both the progress sink of the request body and the subscriber to
        // the result, so all three message kinds reach the same handler.
        File file = new File(filePath);
        UploadObserver observer = new UploadObserver(this);
        ProgressRequestBody requestBody = new ProgressRequestBody(file, observer);

        // The upload runs on the io scheduler while onNext and onError are delivered on the main
        // thread.
        ApiClient.getInstance().uploadWithProgress(memberCode, file, requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
