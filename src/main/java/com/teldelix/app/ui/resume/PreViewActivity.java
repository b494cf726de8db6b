/*
 * Shows one resume file in a SuperFileView, taking its location from the "web_url" intent extra.
 * initData reads the extra, and initEvents registers showFile as the view's file-path callback
 * before calling show(), so url must already be set when that callback runs. Remote addresses are
 * cached in AppConfig.DOWNLOAD_PATH under their last path segment. A cached copy is shown
 * directly; otherwise the file is downloaded first through FileDownloadObserver. onDestroy
 * releases the file view.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.view.SuperFileView;

import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 简历预览
 */
public class PreViewActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    RelativeLayout mBackToPrevious;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.mFileView)
    SuperFileView mFileView;

    private String url;

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).titleBar(mTitleBar).init();
    }

    @Override
    protected void initEvents() {
        mFileView.setOnGetFilePathListener(this::showFile);
        mFileView.show();
    }

    @Override
    protected void initData() {
        mTitleText.setText(getString(R.string.resume_preview));
        // 获取文件路径
        url = getIntent().getStringExtra("web_url");
    }

    @OnClick({R.id.back_to_previous})
    public void onClicked(View view) {
        if (view.getId() == R.id.back_to_previous) {
            finish();
        }
    }

    // 文件显示
    private void showFile(SuperFileView mSuperFileView) {
        // Example: a url ending in "/docs/cv.pdf" yields "cv.pdf", so the cached copy is
        // DOWNLOAD_PATH + "cv.pdf". ResumeListActivity deletes that same name when the record is
        // deleted.
        if (url.contains("http")) {
            String fileName = url.substring(url.lastIndexOf("/") + 1);
            File file = new File(AppConfig.DOWNLOAD_PATH + fileName);
            if (!file.exists()) {
                downloadFile(mSuperFileView, file);
            } else {
                mSuperFileView.displayFile(file);
            }
        } else {
            // Values without "http" are opened as local paths directly, with no download.
            mSuperFileView.displayFile(new File(url));
        }
    }

    @Override
    protected void onDestroy() {
        if (mFileView != null) {
            mFileView.release();
        }
        super.onDestroy();
    }

    // 下载文件
    private void downloadFile(SuperFileView mSuperFileView, File file) {
        // Both the request and the observer's callbacks run on the io scheduler, so the observer
        // receives the stream off the main thread.
        ApiClient.getInstance().downloadFile(url).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new FileDownloadObserver(this, file, mSuperFileView));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview;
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
}
