/*
 * Plays a vertically paged list of compositions handed in through the intent, opening at the
 * "position" extra. initEvents uses the list and position that initData reads, so initData must
 * run first. Pause, resume and destroy treat child 0 of the RecyclerView as the current page,
 * while prepareVideo and releaseVideoAt take a child index; all of them find the player, icon,
 * cover and animation views inside that child. Item buttons call the presenter, whose answers come
 * back through showSuccess or showTip with a label, and most labels are applied to the row saved
 * in followPosition, thumbPosition or actionPosition. loadCompositions appends further pages to
 * the list shared with the adapter.
 */
package com.teldelix.app.ui.play;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.callback.SelectListener;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.comment.CommentDialog;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.VideoLayoutManager;
import com.teldelix.app.view.music.MusicView;
import com.teldelix.app.view.music.RotateView;
import com.teldelix.app.view.progress.CircleProgressBar;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 作品播放
 */
public class ShortSlidePlayerActivity extends BaseActivity implements ShortSlidePlayAdapter.OnItemClickListener,
        PlayView, ConfirmCancelListener, MultiActionListener, SelectListener {
    /**
     * 播放列表
     */
    List<CompositionBean> compositionList;
    /**
     * Set only through setPresenter; initData constructs the presenter, which is expected
     * to call back and attach itself before release or any action uses this field.
     */
    private ShortSlidePlayPresenter presenter;
    /**
     * Vertical, non-reversed layout manager; initEvents gives it a ShortSlidePageListener built
     * with this activity.
     */
    private VideoLayoutManager layoutManager;
    /**
     * Built over the same compositionList instance, so rows appended by loadCompositions and flag
     * changes in showSuccess/showTip reach it after the matching notify call.
     */
    private ShortSlidePlayAdapter adapter;
    /**
     * 评论框
     */
    private CommentDialog commentDialog;
    Dialog menuDialog;
    /**
     * shareDialog is passed back into DialogHelper.showMediaActions on each share click and
     * replaced by its result. downloadDialog exists only while a download runs, from the first
     * onProgress until onError or showDownloaded dismisses and nulls it.
     */
    private Dialog shareDialog, downloadDialog;
    /**
     * Read from preferences in initData. memberCode tells whether the shared item is the user's
     * own, and token is sent and signed with every page request.
     */
    private String memberCode, token;
    /**
     * 视频显示的页面
     */
    private int pageNo, pageSize;
    /**
     * initialPosition is the adapter index to open on, or -1 when absent. The other three hold the
     * row of the latest follow, like, or share/collect click and are read back when the
     * presenter's answer arrives, so a second click before that answer retargets it.
     */
    private int initialPosition, followPosition, thumbPosition, actionPosition;
    private String requestUrl;
    /**
     * Extra query parameters copied into each page request; the pageNo, pageSize and token values
     * written afterwards replace any entries with the same names.
     */
    private HashMap<String, String> requestParams;

    @BindView(R.id.base_title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.base_back_to_previous)
    ImageView mBackToPrevious;
    @BindView(R.id.vertical_slide_play_recycler_view)
    RecyclerView mRecyclerView;
    private Disposable loadSubscription;
    /**
     * Created on the main thread while the activity is constructed, so it posts to the main
     * looper; its messages go to a ShortSlidePlayerHandler built with this activity.
     */
    Handler handler = new Handler(new ShortSlidePlayerHandler(this));

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_slide_player;
    }

    @Override
    protected void initEvents() {
        layoutManager = new VideoLayoutManager(activity, OrientationHelper.VERTICAL, false);
        adapter = new ShortSlidePlayAdapter(activity, compositionList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(this);

        layoutManager.setPageListener(new ShortSlidePageListener(this));
        // Scrolls so that the opening item becomes the first attached child, which is why the
        // delayed prepare uses child index 0.
        mRecyclerView.scrollToPosition(initialPosition);

        // Waits 500 ms so the RecyclerView has laid out its children after the scroll; preparing
        // earlier would find no child and do nothing.
        handler.postDelayed(() -> prepareVideo(initialPosition, 0), 500);
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");
        // The result is not kept here; the presenter reaches the activity through
        // setPresenter.
        new PlayPresenter(this);

        // Unchecked cast: the "object" extra must hold a serializable List<CompositionBean>, which
        // becomes the list that the adapter and every handler index into.
        compositionList = (List<CompositionBean>) getIntent().getSerializableExtra("object");
        initialPosition = getIntent().getIntExtra("position", -1);

        requestUrl = getIntent().getStringExtra("request_url_path");
        requestParams = (HashMap<String, String>) getIntent().getSerializableExtra("request_parms");
        pageNo = getIntent().getIntExtra("request_No", -1);
        pageSize = getIntent().getIntExtra("request_size", -1);
    }

    /**
     * currentItem indexes compositionList, while viewPosition indexes the attached children, and
     * the two differ after scrolling. When no child exists at viewPosition, nothing is set up.
     * Playback starts only when the player reports that it is prepared.
     */
    void prepareVideo(int currentItem, int viewPosition) {
        View view = mRecyclerView.getChildAt(viewPosition);
        if (view != null) {
            AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.play_player_view);
            ImageView mPlayIcon = view.findViewById(R.id.play_icon);
            ImageView mVideoCover = view.findViewById(R.id.play_video_cover);
            RotateView rotateView = view.findViewById(R.id.play_rotate_view);
            MusicView musicView = view.findViewById(R.id.play_music_view);

            CompositionBean compositionBean = compositionList.get(currentItem);
            UrlSource source = new UrlSource();
            // The play URL is given as the remote URI of the source.
            source.setUri(compositionBean.getPlayURL());
            source.setCoverPath(compositionBean.getCoverURL());

            mAliyunVodPlayerView.setLocalSource(source);
            mAliyunVodPlayerView.setKeepScreenOn(true);

            // Once the player is prepared: start playback, hide the play icon, and start the
            // rotate and music views together.
            mAliyunVodPlayerView.setOnPreparedListener(() -> {
                mAliyunVodPlayerView.start();
                mPlayIcon.setVisibility(View.GONE);
                rotateView.startRotate();
                musicView.startAnim();
            });
            // Player errors go to a PlayerErrorListener, and taps on the play icon go to a
            // PlayToggleClickListener that holds this player and its cover.
            mAliyunVodPlayerView.setOnErrorListener(new PlayerErrorListener(this));
            mPlayIcon.setOnClickListener(new PlayToggleClickListener(this, mAliyunVodPlayerView, mVideoCover));
        }
    }

    @Override
    protected void reloadOnResume() {
        resumeCurrentVideo();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .init();
    }

    @Override
    protected void onNetworkAvailable() {/* nothing */}

    @Override
    protected void onNoNetwork() {/* nothing */}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 273 is handled. A true "concerned" extra goes through
        // showSuccess and false goes through showTip, so both update the row at followPosition the
        // same way a presenter reply would.
        if (resultCode == RESULT_OK && requestCode == 273) {
            boolean cancelled = data.getBooleanExtra("concerned", false);
            if (cancelled) {
                showSuccess("concerned", "");
            } else {
                showTip("concerned", "");
            }
        }
    }

    @OnClick(R.id.base_back_to_previous)
    public void onClicked(View view) {
        // Bound to the back button by the view binding; any other view id is ignored.
        if (view.getId() == R.id.base_back_to_previous) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Only child 0 is released here. The rotate and music views must exist in that child,
        // since only the player is null-checked.
        if (null != mRecyclerView) {
            View view = mRecyclerView.getChildAt(0);
            if (view != null) {
                AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.play_player_view);
                RotateView rotateView = view.findViewById(R.id.play_rotate_view);
                MusicView musicView = view.findViewById(R.id.play_music_view);

                if (null != mAliyunVodPlayerView) {
                    mAliyunVodPlayerView.release();
                }
                rotateView.stopRotate();
                musicView.stopAnim();
            }
        }

        // presenter is null if setPresenter never ran, and this line would then throw.
        presenter.release();

        handler = null;
        commentDialog = null;
        menuDialog = null;
        shareDialog = null;
        downloadDialog = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseCurrentVideo();
    }

    /**
     * 控制播放暂停
     */
    private void pauseCurrentVideo() {
        // Child 0 is taken as the current page; when the list has no attached children, nothing
        // happens.
        View view = mRecyclerView.getChildAt(0);
        if (view != null) {
            AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.play_player_view);
            ImageView mPlayIcon = view.findViewById(R.id.play_icon);
            ImageView mVideoCover = view.findViewById(R.id.play_video_cover);

            RotateView rotateView = view.findViewById(R.id.play_rotate_view);
            MusicView musicView = view.findViewById(R.id.play_music_view);

            mPlayIcon.setVisibility(View.VISIBLE);
            mVideoCover.animate().alpha(1.0f).start();
            // Pause runs only when the player state is not 4, and resumeCurrentVideo starts only
            // when it is 4, so the two calls pair up; the icon and cover are shown either way.
            if (mAliyunVodPlayerView.getPlayerState() != 4) {
                mAliyunVodPlayerView.pause();
                rotateView.stopRotate();
                musicView.stopAnim();
            }
        }
    }

    /**
     * 控制播放重新开始
     */
    private void resumeCurrentVideo() {
        View view = mRecyclerView.getChildAt(0);
        if (view != null) {
            AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.play_player_view);
            ImageView mPlayIcon = view.findViewById(R.id.play_icon);
            ImageView mVideoCover = view.findViewById(R.id.play_video_cover);

            RotateView rotateView = view.findViewById(R.id.play_rotate_view);
            MusicView musicView = view.findViewById(R.id.play_music_view);

            mPlayIcon.setVisibility(View.GONE);
            // The cover fades out and the icon hides even when the state is not 4, in which case
            // playback is left as it is.
            mVideoCover.animate().alpha(0.0f).start();
            if (mAliyunVodPlayerView.getPlayerState() == 4) {
                mAliyunVodPlayerView.start();
                rotateView.startRotate();
                musicView.startAnim();
            }
        }
    }

    /**
     * 释放指定位置的视频
     */
    void releaseVideoAt(int viewPosition) {
        // viewPosition is a child index, not an adapter position. After the player is released,
        // the play icon shows and the cover is faded out, ready for a later prepareVideo.
        View view = mRecyclerView.getChildAt(viewPosition);
        if (view != null) {
            AliyunVodPlayerView mAliyunVodPlayerView = view.findViewById(R.id.play_player_view);
            ImageView mPlayIcon = view.findViewById(R.id.play_icon);
            ImageView mVideoCover = view.findViewById(R.id.play_video_cover);

            RotateView rotateView = view.findViewById(R.id.play_rotate_view);
            MusicView musicView = view.findViewById(R.id.play_music_view);

            mAliyunVodPlayerView.release();
            mPlayIcon.setVisibility(View.VISIBLE);
            mVideoCover.animate().alpha(0.0f).start();

            rotateView.stopRotate();
            musicView.stopAnim();
        }
        // The comment dialog reference is dropped without dismissing the dialog, so the next
        // comment click builds a new dialog for the row clicked then.
        if (null != commentDialog) {
            commentDialog = null;
        }
    }

    /**
     * 加载更多新数据
     */
    final void loadCompositions() {
        Map<String, String> commonParams = new HashMap<>();
        if (requestParams != null && requestParams.size() > 0) {
            commonParams.putAll(requestParams);
        }
        // The pre-increment changes pageNo before the request is sent, and nothing rolls it back
        // on failure or empty data, so the next call asks for the following page.
        commonParams.put("pageNo", "" + (++pageNo));
        commonParams.put("pageSize", "" + pageSize);
        commonParams.put("token", token);

        Map<String, String> params = new HashMap<>();
        params.putAll(commonParams);
        // The signature covers every parameter except itself: it is computed from commonParams and
        // added only to the copy that is sent.
        params.put("sign", AppUtils.signStringParams(commonParams));
        // The extra holds only the endpoint name (e.g. "getByWhatCount"), which lives under /composition/.
        loadSubscription = ApiClient.getInstance().getCompositionsByUrl("/composition/" + requestUrl, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("通用作品列表 - " + result.getCode() + result.getMessage());
                    List<CompositionBean> resultList = result.getData();
                    if (!AppUtils.isListEmpty(resultList)) {
                        // New items are appended to the list the adapter shares, and the adapter
                        // is notified of the inserted range.
                        compositionList.addAll(resultList);
                        // The range starts at the old size: with 10 items and 5 new ones, the list
                        // grows to 15 and rows 10 to 14 are announced.
                        adapter.notifyItemRangeInserted(compositionList.size() - resultList.size(), resultList.size());
                    } else {
                        // When AppUtils reports the page empty, only the message is logged, and
                        // pageNo stays advanced.
                        LogUtils.logInfo(result.getMessage());
                    }
                }, throwable -> LogUtils.logInfo(throwable.getMessage()));
    }

    @Override
    public void onItemClick(View view, int position) {
        String compositionCode = compositionList.get(position).getCompositionCode();
        String parentCode = compositionList.get(position).getParentCompositionCode();
        // A parent code of "0" means the item is used under its own code; otherwise comments,
        // likes and the share log refer to the parent. For example, parent "0" with code "A1"
        // gives "A1", while parent "B2" gives "B2".
        String referCompositionCode = "0".equals(parentCode) ? compositionCode : parentCode;
        switch (view.getId()) {
            case R.id.comment_view:
                // The dialog is reused while it exists. Dismissing it, or calling releaseVideoAt,
                // clears the field, so the next click rebuilds it with current counts.
                if (null == commentDialog) {
                    commentDialog = new CommentDialog(activity, referCompositionCode, this,
                            position, StringUtils.formatCount(compositionList.get(position).getCommentCount()));
                    commentDialog.setOnDismissListener(dialog -> commentDialog = null);
                }
                commentDialog.show();
                break;
            case R.id.concern:
                followPosition = position;
                String author = compositionList.get(position).getAuthors().getMemberCode();
                // isCancel false sends 1 and true sends 0; the reply then sets or clears that flag
                // on every row by the same author.
                int follow = !compositionList.get(position).isCancel() ? 1 : 0;
                presenter.followAuthor(author, follow);
                break;
            case R.id.like_view:
                thumbPosition = position;
                // isDeleted false sends 1 and true sends 0; showSuccess then sets the flag and
                // adds one, while showTip clears it and subtracts one.
                int thumb = !compositionList.get(position).isDeleted() ? 1 : 0;
                presenter.thumbUpComposition(referCompositionCode, thumb);
                break;
            case R.id.transfer_view:
                actionPosition = position;
                // The cover bitmap is fetched asynchronously with the activity's handler while the
                // dialog opens.
                AppUtils.loadUrlBitmapAsync(compositionList.get(position).getCoverURL(), handler);
                CompositionBean bean = compositionList.get(position);
                boolean disabled = compositionList.get(position).isDisable();
                // The third argument is true when the author's member code equals the signed-in
                // memberCode. The string array is ordered code, title, play URL, cover URL, refer
                // code, which are the same indices the onShareTo callbacks read.
                shareDialog = DialogHelper.showMediaActions(activity, shareDialog, this,
                        bean.getAuthors().getMemberCode().equals(memberCode), false,
                        disabled, new String[]{bean.getCompositionCode(), bean.getTitle(), bean.getPlayURL(),
                        bean.getCoverURL(), referCompositionCode});
                shareDialog.show();
                break;
            case R.id.user_info:
                Bundle bundle = new Bundle();
                bundle.putString("author_member", compositionList.get(position).getAuthors().getMemberCode());
                openActivityWithExtras(OtherHomeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void showFailure(String label, String content) {
        LogUtils.logInfo(label + " - " + content);
    }

    @Override
    public void showTip(String label, String content) {
        // showTip mirrors showSuccess for the opposite outcome and uses the same labels; for
        // example, a "thumbup" tip clears the row's flag and lowers its count from 10 to 9.
        if ("thumbup".equals(label)) {
            CompositionBean bean = compositionList.get(thumbPosition);
            bean.setDeleted(false);
            bean.setThumbUpCount(bean.getThumbUpCount() - 1);
            adapter.notifyItemChanged(thumbPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(label)) {
            String author = compositionList.get(followPosition).getAuthors().getMemberCode();
            // Every row by the same author has its flag updated, but only followPosition is
            // notified; the other rows show the change when they are next bound.
            for (CompositionBean authorBean : compositionList) {
                if (author.equals(authorBean.getAuthors().getMemberCode())) {
                    authorBean.setCancel(false);
                }
            }
            adapter.notifyItemChanged(followPosition, "concerned");
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(label)) {
            LogUtils.logInfo(content);
        } else if ("collected".equals(label)) {
            CompositionBean bean = compositionList.get(actionPosition);
            bean.setDisable(false);
            ToastUtils.showCustomShortToast(content);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(label)) {
            ToastUtils.showCustomShortToast(content);
        }
    }

    @Override
    public void showSuccess(String label, String content) {
        if ("thumbup".equals(label)) {
            CompositionBean bean = compositionList.get(thumbPosition);
            bean.setDeleted(true);
            // A count of 10 becomes 11 with the deleted flag set, the reverse of what showTip
            // does.
            bean.setThumbUpCount(bean.getThumbUpCount() + 1);
            adapter.notifyItemChanged(thumbPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(label)) {
            String author = compositionList.get(followPosition).getAuthors().getMemberCode();
            for (CompositionBean authorBean : compositionList) {
                if (author.equals(authorBean.getAuthors().getMemberCode())) {
                    authorBean.setCancel(true);
                }
            }
            adapter.notifyItemChanged(followPosition, "concerned");
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(label)) {
            CompositionBean bean = compositionList.get(actionPosition);
            bean.setShareCount(bean.getShareCount() + 1);
            adapter.notifyItemChanged(actionPosition, "transfer");
        } else if ("collected".equals(label)) {
            CompositionBean bean = compositionList.get(actionPosition);
            bean.setDisable(true);
            ToastUtils.showCustomShortToast(content);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(label)) {
            // A report success shows a fixed string, whereas the tip shows the content sent back.
            ToastUtils.showCustomShortToast(getString(R.string.report_success));
        }
    }

    @Override
    public void showComposition(CompositionBean compositionBean) { /* nothing */ }

    @Override
    public void onSelect(int position) {
        // Adds one comment to the row at position and rebinds it with the "comment" payload;
        // position must be a valid index into compositionList.
        CompositionBean bean = compositionList.get(position);
        bean.setCommentCount(bean.getCommentCount() + 1);
        adapter.notifyItemChanged(position, "comment");
    }

    @Override
    public void confirm() {
        /* nothing */
    }

    @Override
    public void cancel() {
        /* nothing */
    }

    @Override
    public void onError(String label) {
        LogUtils.logInfo("文件下载失败 - " + label);
        // The dialog is dismissed and nulled, so a later download gets a fresh dialog on its first
        // progress call.
        DialogHelper.dismiss(downloadDialog);
        downloadDialog = null;
        ToastUtils.showCustomShortToast(getString(R.string.downloaded_failed));
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.logInfo("文件下载中....." + progress);
        // The first call only creates and shows the dialog, and the bar is set from the second
        // call on; for example, values 5, 12 and 30 leave the bar at 12, then 30.
        if (downloadDialog == null) {
            downloadDialog = DialogHelper.showTipDialog(activity, downloadDialog, activity.getString(R.string.downloading_track));
            downloadDialog.show();
        } else {
            CircleProgressBar progressBar = downloadDialog.findViewById(R.id.dialog_download_progressbar);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showDownloaded(File file) {
        LogUtils.logInfo("文件下载成功 - " + file.getAbsolutePath());
        DialogHelper.dismiss(downloadDialog);
        downloadDialog = null;
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showCustomShortToast(getString(R.string.downloaded_success));
    }

    byte[] signKey;

    @Override
    public void onShareToFriends(String... content) {
        WxShare.shareCompositionMiniProgram(content[1], content[0], signKey);
        // The share is logged against the refer code in content[4], with "0010" for friends and
        // "0009" for moments.
        presenter.logShareEvent(content[4], "0010");
    }

    @Override
    public void onNotInterested(String... content) {
        /* nothing */
    }

    @Override
    public void onShareToMoments(String... content) {
        WxShare.shareVideo(content[1], content[2], content[3], signKey);
        presenter.logShareEvent(content[4], "0009");
    }

    @Override
    public void onReportReason(String... content) {
        // content carries the composition code, the report code and the report text, in that
        // order.
        presenter.reportComposition(content[0], content[1], content[2]);
    }

    @Override
    public void onDownload(String context) {
        File targetFile = new File(AppConfig.DOWNLOAD_DIR, FileUtils2.getFileName(context));
        // A file with the same derived name in AppConfig.DOWNLOAD_DIR counts as already
        // downloaded, so success is shown without starting a new download.
        if (targetFile.exists()) {
            ToastUtils.showCustomShortToast(getString(R.string.downloaded_success));
        } else {
            presenter.downloadVideo(context);
        }
    }

    @Override
    public void onToggleFavourite(String compositionCode, boolean disabled) {
        // Not disabled sends 1 and disabled sends 0; the reply's "collected" label then sets or
        // clears the disable flag at actionPosition.
        presenter.collectComposition(compositionCode, !disabled ? 1 : 0);
    }

    @Override
    public void setPresenter(ShortSlidePlayPresenter presenter) {
        // The presenter is passed to Preconditions.checkNotNull before it is stored and onComplete is called on it.
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
        // onComplete is called only after the field is set, so anything it triggers can already
        // use presenter.
        this.presenter.onComplete();
    }

}
