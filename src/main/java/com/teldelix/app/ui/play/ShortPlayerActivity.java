/*
 * Plays one short video and offers actions that depend on whether the video has already been
 * uploaded. For a recording that is not yet uploaded, the upload path first gets a video id, an
 * upload auth and an upload address from the server. It then hands the file to the Alibaba VOD
 * upload client and finally registers the video id with the server. After a successful
 * registration, the local file is deleted when the activity is destroyed. For an uploaded work,
 * the screen can flip its public status, open a share/download dialog and report share events. The
 * requesting flag keeps a privacy toggle or upload-info request from starting while another is
 * pending, and changes to the works list are broadcast over EventBus.
 */
package com.teldelix.app.ui.play;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.model.ShortVideoBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.progress.CircleProgressBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements MultiActionListener so it can be the action listener of the media actions dialog
 * opened from the transfer button.
 */
public class ShortPlayerActivity extends BaseActivity implements MultiActionListener {

    // @formatter:off
    @BindView(R.id.header_view)         LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)    ImageView mBackToPrevious;
    @BindView(R.id.player_view)         AliyunVodPlayerView mAliPlayerView;
    @BindView(R.id.play_btn)            ImageView mPlayBtn;

    @BindView(R.id.short_upload)        ImageView mShortUpload;
    @BindView(R.id.short_privacy)       ImageView mShortPrivacy;
    @BindView(R.id.short_transfer)      ImageView mShortTransfer;
    @BindView(R.id.short_delete)        ImageView mShortDelete;

    /**
     * Read from the intent. True shows the privacy and transfer controls; false shows the upload
     * and delete controls instead.
     */
    private boolean   isUploaded;
    private boolean   fromOtherWorks;
    /**
     * Taken from the bean's download link. The same value is the player source, the file handed to
     * the upload client and the target of deletion.
     */
    private String    localPath;
    private String    title;
    private String    memberCode;
    private String    token;
    /**
     * Set from the upload-info response and then sent with both the composition registration and
     * the auth refresh.
     */
    private String    videoId;
    /**
     * Only read from the intent when the video is not yet uploaded; the cover is also used as the
     * upload's cover URL.
     */
    private String    koubeiCode, compositionClassCode, coverPic;
    private ShortVideoBean shortVideo;
    /**
     * Set while a privacy toggle or upload-info request is in flight. submitShortVideo clears it
     * when it completes but never sets it.
     */
    private boolean   requesting;

    Handler   handler = new Handler(new ShortPlayerMessageHandler(this));
    Dialog   progressDialog;
    /**
     * Public status when the screen opened. onDestroy compares the current status against it to
     * decide whether the works list must refresh.
     */
    private int initialPublicStatus;
    /**
     * Set only after the server accepts the new composition, and it makes onDestroy delete the
     * local file.
     */
    private boolean uploadSucceeded;

    private Dialog transferDialog;

    /**
     * Passed unchanged to both share calls.
     */
    byte[] encryptKey;
    // @formatter:on

    VODUploadClientImpl uploadClient;
    /**
     * The client is created once and reused, with upload progress recording enabled for resumable
     * upload. init is called again on every start with a fresh callback carrying the current auth
     * and address, and only then is the file queued and the upload started.
     */
    private void startUpload(String uploadAuth, String uploadAddress) {
        // App级参数配置
        if (uploadClient == null) {
            uploadClient = new VODUploadClientImpl(this);
            // 开启断点续传
            uploadClient.setRecordUploadProgressEnabled(true);
        }
        // 创建上传回调
        ShortPlayerUploadCallback uploadCallback = new ShortPlayerUploadCallback(this, uploadAuth, uploadAddress);
        uploadClient.init(uploadCallback);

        // 添加文件上传
        addUploadFile();
        // 启动上传
        uploadClient.start();
    }

    /**
     * 增加上传任务，调用uploadClient.addFile添加上传文件
     */
    private void addUploadFile() {
        // Describes the upload with the intent title, a fixed description, server-side processing
        // enabled, the intent cover URL and an empty tag list.
        VodInfo vodInfo = new VodInfo();
        // 视频标题
        vodInfo.setTitle(title);
        // 视频描述
        vodInfo.setDesc("上传的短视频");
        // 开启视频处理
        vodInfo.setIsProcess(true);
        // 视频封面
        vodInfo.setCoverUrl(coverPic);
        List<String> tags = new ArrayList<>();
        vodInfo.setTags(tags);
        uploadClient.addFile(localPath, vodInfo);
    }


    /**
     * Registers the uploaded video with the server, using the videoId from requestUploadInfo plus
     * the duration and size text read from localPath. Only code 20000 with the flag set counts as
     * success, which sets uploadSucceeded and finishes the screen. Any other code, or a transport
     * error, shows the failure toast.
     */
    final void submitShortVideo() {
        String duration = FileUtils2.getVideoDuration(localPath) + "";
        String size = FileUtils2.getFileSizeText(localPath);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", memberCode);
        paramsMap.put("coverpicture", coverPic);
        paramsMap.put("compositionCode", koubeiCode);
        paramsMap.put("videoID", videoId);
        paramsMap.put("durationSecond", duration);
        paramsMap.put("size", size);
        paramsMap.put("token", token);
        // The signature is computed over paramsMap alone and then added to a copy, so sign never
        // covers itself. Every request in this class follows the same pattern.
        Map<String, String> postMap = new HashMap<>();
        postMap.putAll(paramsMap);
        postMap.put("sign", AppUtils.signStringParams(paramsMap));

        addDisposable(ApiClient.getInstance().addShortComposition(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    requesting = false;
                    LogUtils.logInfo( "新增短视频 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        ToastUtils.showToast(getString(R.string.upload_success));

                        uploadSucceeded = true;
                        finish();
                    } else {
                        ToastUtils.showToast(getString(R.string.upload_failed));
                    }
                }, error -> {
                    requesting = false;
                    LogUtils.logInfo(error.getMessage());
                    ToastUtils.showToast(getString(R.string.upload_failed));
                }));
    }


    /**
     * Fetches a new upload auth for the current videoId and resumes the existing upload client
     * with it. A rejected response or an error is only logged.
     */
    final void refreshUploadAuth() {
        // 重新从服务端获取uploadAuth
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", memberCode);
        paramsMap.put("videoID", videoId);
        paramsMap.put("token", token);
        Map<String, String> postMap = new HashMap<>();
        postMap.putAll(paramsMap);
        postMap.put("sign", AppUtils.signStringParams(paramsMap));

        addDisposable(ApiClient.getInstance().refreshUploadInfo(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo( "刷新上传信息 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        String uploadAuth = result.getData().getUploadAuth();
                        uploadClient.resumeWithAuth(uploadAuth);
                    }
                }, error -> {
                    LogUtils.logInfo(error.getMessage());
                }));
    }

    /**
     * Sends isCancel "1" when the current status is 0 and "0" otherwise. On success the local
     * status flips and the icon follows; for example, status 1 sends "0", becomes 0 and shows
     * reggie_pic_022.
     */
    private void togglePrivacy() {
        if (requesting) return;
        requesting = true;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", memberCode);
        paramsMap.put("compositionCode", shortVideo.getX066Dataid());
        paramsMap.put("isCancel", shortVideo.getX066Ispublic() == 0 ? "1" : "0");
        paramsMap.put("token", token);
        Map<String, String> postMap = new HashMap<>();
        postMap.putAll(paramsMap);
        postMap.put("sign", AppUtils.signStringParams(paramsMap));

        addDisposable(ApiClient.getInstance().publicMember(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    requesting = false;
                    LogUtils.logInfo( "公开/取消作品 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        shortVideo.setX066Ispublic(shortVideo.getX066Ispublic() == 0 ? 1 : 0);
                        mShortPrivacy.setImageResource(shortVideo.getX066Ispublic() == 1 ? R.drawable.reggie_pic_021 : R.drawable.reggie_pic_022);
                    }
                    // The server message is shown for both accepted and rejected toggles, while a
                    // transport error shows nothing.
                    ToastUtils.showCustomShortToast(result.getMessage());
                }, error -> {
                    requesting = false;
                    LogUtils.logInfo(error.getMessage());
                }));
    }

    /**
     * Asks the server for a video id, upload auth and upload address for this file, then starts
     * the upload with them. The waiting toast is shown before the requesting check, so a repeated
     * tap toasts again without sending a second request.
     */
    private void requestUploadInfo() {
        ToastUtils.showToast(getString(R.string.please_waiting_uploading_video));

        // 上传前，重新从服务端获取uploadInfo
        if (requesting) return;

        requesting = true;
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", memberCode);
        paramsMap.put("title", title);
        // For a path like /a/b/clip.mp4 the name is clip.mp4. A path without a slash is used
        // whole, because lastIndexOf returns -1 and the substring starts at 0.
        paramsMap.put("fileName", localPath.substring(localPath.lastIndexOf("/") + 1));
        paramsMap.put("compositionClassCode", compositionClassCode);
        paramsMap.put("token", token);
        Map<String, String> postMap = new HashMap<>();
        postMap.putAll(paramsMap);
        postMap.put("sign", AppUtils.signStringParams(paramsMap));

        addDisposable(ApiClient.getInstance().fetchUploadInfo(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    requesting = false;
                    LogUtils.logInfo( "上传信息 - " + result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        videoId = result.getData().getVideoId();
                        startUpload(result.getData().getUploadAuth(), result.getData().getUploadAddress());
                    } else {
                        LogUtils.logInfo(result.getMessage());
                    }
                }, error -> {
                    requesting = false;
                    LogUtils.logInfo(error.getMessage());
                }));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_player;
    }

    @Override
    protected void onNoNetwork() {
        ToastUtils.showToast(getString(R.string.network_not_connected));
    }

    @Override
    protected void onNetworkAvailable() {
        // Starts the upload-info request only when no other request is pending.
        if (!requesting)
            requestUploadInfo();
    }

    @Override
    protected void initData() {
        // The intent must carry extras, with a ShortVideoBean under "object"; otherwise these
        // reads fail.
        isUploaded = getIntent().getExtras().getBoolean("is_uploaded");

        shortVideo = (ShortVideoBean) getIntent().getExtras().getSerializable("object");
        localPath = shortVideo.getX066DownloadLink();
        title = getIntent().getExtras().getString("title");

        fromOtherWorks = getIntent().getExtras().getBoolean("other_short_works");

        // A recording offers upload and delete. An uploaded work offers privacy, which is hidden
        // when other_short_works is set, and transfer. The privacy icon is chosen by public status
        // 1 versus any other value.
        if (!isUploaded) {
            koubeiCode = getIntent().getExtras().getString("composition_code");
            compositionClassCode = getIntent().getExtras().getString("composition_class_code");
            coverPic = getIntent().getExtras().getString("cover_pic");
            mShortPrivacy.setVisibility(View.GONE);
            mShortTransfer.setVisibility(View.GONE);
        } else {
            mShortUpload.setVisibility(View.GONE);
            mShortDelete.setVisibility(View.GONE);
            mShortPrivacy.setVisibility(fromOtherWorks ? View.GONE : View.VISIBLE);
            initialPublicStatus = shortVideo.getX066Ispublic();
            mShortPrivacy.setImageResource(initialPublicStatus == 1 ?
                    R.drawable.reggie_pic_021 : R.drawable.reggie_pic_022);
        }

        // Every request below puts these two values into its signed parameters.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
    }

    /**
     * Restarts only a player that is paused, such as one paused by onPause, and hides the overlay
     * play button if it is showing.
     */
    @Override
    protected void reloadOnResume() {
        // 继续播放已暂停的视频
        if (mAliPlayerView.getPlayerState() == IPlayer.paused) {
            mAliPlayerView.start();
            if (mPlayBtn.getVisibility() == View.VISIBLE) {
                mPlayBtn.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.back_to_previous, R.id.play_btn, R.id.short_upload, R.id.short_privacy, R.id.short_transfer, R.id.short_delete})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.play_btn: {
                mAliPlayerView.start();
                mPlayBtn.setVisibility(View.GONE);
                break;
            }
            case R.id.short_upload: {
                loadDataByNetwork();
                break;
            }
            // The success toast and the list refresh event are posted whether or not a file
            // existed or was removed.
            case R.id.short_delete: {
                File file = new File(localPath);
                if (file.exists()) file.delete();
                ToastUtils.showToast(getString(R.string.deleted_successfully));

                EventBus.getDefault().post(new MessageEvent("update_myworks_list"));
                finish();
                break;
            }
            case R.id.short_privacy: {
                togglePrivacy();
            }
            break;
            case R.id.short_transfer: {
                // The cover bitmap loads in the background and is delivered through handler. The
                // dialog is reused through transferDialog and receives this activity as its action
                // listener.
                AppUtils.loadUrlBitmapAsync(shortVideo.getX066Coverpicture(), handler);
                transferDialog = DialogHelper.showMediaActions(activity, transferDialog, ShortPlayerActivity.this, true, false, false, title, shortVideo.getX066Dataid(), shortVideo.getX066DownloadLink(), shortVideo.getX066Coverpicture(), shortVideo.getX066Compositioncode());
                transferDialog.show();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Releases the player first. After a successful registration it deletes the local file and
     * posts a list refresh only if the deletion worked, and a changed public status posts another
     * refresh. All of this runs before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mAliPlayerView != null) {
            mAliPlayerView.release();
            mAliPlayerView = null;
        }

        if (handler != null){
            handler = null;
        }

        if (uploadSucceeded) {
            File file = new File(localPath);
            if (file.exists() && file.delete())
                EventBus.getDefault().post(new MessageEvent("update_myworks_list"));
        }

        if (shortVideo.getX066Ispublic() != initialPublicStatus)
            EventBus.getDefault().post(new MessageEvent("update_myworks_list"));

        transferDialog = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mAliPlayerView.pause();
    }

    /**
     * The first call only creates and shows the tip dialog, so its progress value is not applied;
     * later calls set the dialog's CircleProgressBar. onFileSaved and onDownloadFailed reset the
     * dialog to null, so the next download starts again with creation.
     */
    void updateProgress(final int progress) {
        if (progressDialog == null) {
            progressDialog = DialogHelper.showTipDialog(activity, progressDialog, activity.getString(R.string.file_preparing));
            progressDialog.show();
        } else {
            CircleProgressBar progressBar = progressDialog.findViewById(R.id.progress);
            progressBar.setProgress(progress);
        }
    }


    /**
     * Reports a share event for a composition. The response and any error are only logged, so a
     * failed report does not affect the share.
     */
    private void reportEvent(String compositionCode, String event) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("memberCode", memberCode);
        paramsMap.put("compositionCode", compositionCode);
        paramsMap.put("EventCode", event);
        paramsMap.put("token", token);
        Map<String, String> postMap = new HashMap<>();
        postMap.putAll(paramsMap);
        postMap.put("sign", AppUtils.signStringParams(paramsMap));

        addDisposable(ApiClient.getInstance().retransmitMember(postMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo( "转发 - " + result.getCode() + result.getMessage() + result.getData());
                }, error -> {
                    LogUtils.logInfo(error.getMessage());
                }));
    }

    @Override
    protected void initImmersionBar() {
        // Pads the title bar below the status bar and keeps light status-bar text.
        ImmersionBar.with(this).titleBar(mTitleBar).statusBarDarkFont(false).init();
    }

    @Override
    protected void initEvents() {
        // Plays from localPath, sets the cover only for uploaded works, and starts playback as
        // soon as the player is prepared.
        UrlSource source = new UrlSource();
        source.setUri(localPath);
        if (isUploaded) source.setCoverPath(shortVideo.getX066Coverpicture());
        mAliPlayerView.setLocalSource(source);
        mAliPlayerView.setKeepScreenOn(true);
        mAliPlayerView.setOnPreparedListener(() -> mAliPlayerView.start());
        //设置播放按钮
        mAliPlayerView.setOnPlayStateBtnClickListener(playerState -> {
            if(playerState == 4){
                mPlayBtn.setVisibility(View.GONE);
            }else{
                mPlayBtn.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Subscription and observation both stay on the io scheduler, so VideoDownloadObserver
     * receives results off the main thread. The target is the URL's file name inside
     * AppConfig.DOWNLOAD_DIR.
     */
    private void downloadFile(String fileUrl) {
        String fileName = FileUtils2.getFileName(fileUrl);
        String dirPath = AppConfig.DOWNLOAD_DIR;
        File tmpFile = new File(dirPath, fileName);
        LogUtils.logInfo( fileUrl + "\n" + dirPath + fileName);
        ApiClient.getInstance().downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new VideoDownloadObserver(this, tmpFile));
    }

    /**
     * Skips the download and reports the file as saved when a file with the URL's name already
     * exists in the download directory.
     */
    @Override
    public void onDownload(String fileUrl) {
        //保存到公共目录
        String fileName = FileUtils2.getFileName(fileUrl);
        File publicFile = new File(AppConfig.DOWNLOAD_DIR, fileName);
        if (publicFile.exists()) {
            ToastUtils.showCustomShortToast(getString(R.string.saved_successfully));
        } else {
            downloadFile(fileUrl);
        }
    }

    /**
     * Dismisses and clears the progress dialog, then asks the media scanner to index the new file
     * so media apps can list it.
     */
    void onFileSaved(File downloadFile) {
        DialogHelper.dismiss(progressDialog);
        progressDialog = null;
        MediaScannerConnection.scanFile(activity, new String[]{downloadFile.getAbsolutePath()}, null, null);

        ToastUtils.showCustomShortToast(getString(R.string.saved_successfully));
    }

    /**
     * Clears the dialog like onFileSaved does, so a later download creates a fresh one.
     */
    void onDownloadFailed(String errorMessage) {
        LogUtils.logInfo("文件下载失败 - "+errorMessage);
        DialogHelper.dismiss(progressDialog);
        progressDialog = null;
        ToastUtils.showCustomShortToast(getString(R.string.save_failed));
    }

    /**
     * Favourite, report and not-interested actions do nothing on this screen.
     */
    @Override
    public void onToggleFavourite(String fileUrl, boolean shouldRefresh) {

    }

    @Override
    public void onReportReason(String... itemInfo) {

    }

    @Override
    public void onNotInterested(String... itemInfo) {

    }

    /**
     * itemInfo must hold at least five entries. Entries 0 and 1 go to the share and entry 4 is
     * reported as the composition code with event "0010"; moments sharing below uses entries 0, 2
     * and 3 with event "0009".
     */
    @Override
    public void onShareToFriends(String... itemInfo) {
        WxShare.shareCompositionMiniProgram(itemInfo[0], itemInfo[1], encryptKey);
        reportEvent(itemInfo[4], "0010");
    }

    @Override
    public void onShareToMoments(String... itemInfo) {
        WxShare.shareVideo(itemInfo[0], itemInfo[2], itemInfo[3], encryptKey);
        reportEvent(itemInfo[4], "0009");
    }

}
