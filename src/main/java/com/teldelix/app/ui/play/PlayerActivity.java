/*
 * Plays one composition's video and lets the viewer like it, follow its author, comment, share,
 * download, collect or report it. showComposition receives the composition, fills the views,
 * starts looped playback and may open the comments at once; until then onClicked ignores every
 * click. Most clicks become presenter requests, and showSuccess and showTip take the same tags
 * (thumbup, concerned, transfer, collected, tip_off) to update the composition's flags, counts and
 * views. The follow flag and counts go back to the caller as the activity result on the back
 * button or any key press.
 */
package com.teldelix.app.ui.play;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Preconditions;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.R;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.callback.SelectListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.ViewUtils;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.ui.comment.CommentDialog;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.music.MusicView;
import com.teldelix.app.view.music.RotateView;
import com.teldelix.app.view.progress.CircleProgressBar;
import com.teldelix.app.view.thumbup.LikeAnimationView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity itself is passed to the media actions dialog built in showMoreDialog and to
 * CommentDialog.
 */
public class PlayerActivity extends BaseActivity implements PlayView,
        MultiActionListener, SelectListener {

    @BindView(R.id.layout_titlebar)
    LinearLayout mTitleBar;

    @BindView(R.id.iv_back_to_previous)
    ImageView mBackToPrevious;

    @BindView(R.id.player_view)
    AliyunVodPlayerView mAliPlayerView;

    @BindView(R.id.iv_play_quality)
    ImageView mPlayQuality;

    @BindView(R.id.layout_like)
    LinearLayout mLikeView;

    @BindView(R.id.iv_like)
    LikeAnimationView mLikeImg;

    @BindView(R.id.tv_like_count)
    TextView mLikeCount;

    @BindView(R.id.layout_comment)
    LinearLayout mCommentView;

    @BindView(R.id.iv_comment)
    ImageView mCommentImg;

    @BindView(R.id.tv_comment_count)
    TextView mCommentCount;

    @BindView(R.id.layout_transfer)
    LinearLayout mTransferView;

    @BindView(R.id.iv_transfer)
    ImageView mTransferImg;

    @BindView(R.id.tv_transfer_count)
    TextView mTransferCount;

    @BindView(R.id.rateview)
    RotateView mRatateView;

    @BindView(R.id.iv_music_headimg)
    ImageView mMusicHeadimg;

    @BindView(R.id.music_ani)
    MusicView mMusicAni;

    @BindView(R.id.iv_music_name)
    MarqueeView mMusicName;

    @BindView(R.id.iv_play)
    ImageView mPlay;

    @BindView(R.id.layout_userinfo)
    LinearLayout muserInfo;

    @BindView(R.id.iv_userheadImg)
    ImageView mUserHeadImg;

    @BindView(R.id.tv_nick_name)
    TextView mNickName;

    @BindView(R.id.iv_concerned)
    ImageView mConcern;

    /**
     * Set only through setPresenter; initEvents, the click handlers and onDestroy call it without
     * a null check.
     */
    private ShortSlidePlayPresenter presenter;
    /**
     * Code from the launching intent; used for play recording and history removal, and passed to
     * the comment dialog opened on launch and to the actions dialog.
     */
    private String compositionCode;
    /**
     * Logged-in member code read from preferences in initData; compared with the author's code to
     * tell the actions dialog whether the viewer owns the composition.
     */
    private String memberCode;
    private CommentDialog commentDialog;
    private Dialog shareDialog;
    private Dialog downloadDialog;
    /**
     * Counts quality taps; only its parity matters, even meaning play info entry 0 and the first
     * quality icon.
     */
    private int playQualityIndex;
    /**
     * From the is_open_comment extra; when true, showComposition opens the comment dialog as soon
     * as the composition arrives.
     */
    private boolean openComment;
    /**
     * Null until showComposition runs; onClicked returns early while it is null, but showSuccess,
     * showTip and onSelect dereference it directly.
     */
    private CompositionBean composition;

    /**
     * Builds the result for the caller: the follow flag (isCancel) and the like, comment and share
     * counts; makes no setResult call before a composition is shown.
     */
    private void setActivityResult() {
        if (composition != null) {
            Intent intent = new Intent();
            intent.putExtra("concerned", composition.isCancel());
            intent.putExtra("thumbup", composition.getThumbUpCount());
            intent.putExtra("comment", composition.getCommentCount());
            intent.putExtra("transfer", composition.getShareCount());
            setResult(RESULT_OK, intent);
        }
    }

    @Override
    public void showSuccess(String tag, String data) {
        // isDeleted acts as the like flag here: set on success, cleared in showTip; the count is
        // written as the plain number, not the formatCount form used at first display.
        if ("thumbup".equals(tag)) {
            composition.setDeleted(true);
            composition.setThumbUpCount(composition.getThumbUpCount() + 1);

            mLikeImg.playAnimation();
            mLikeImg.setImageResource(R.drawable.rs_thumbup);
            mLikeCount.setText(composition.getThumbUpCount() + "");

            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(tag)) {
            // isCancel is the follow flag: true here, matching the hidden follow button;
            // showComposition and onActivityResult read it the same way.
            composition.setCancel(true);
            mConcern.setImageResource(R.drawable.rs_circled_tick);
            ViewUtils.hideAnimated(mConcern, () -> mConcern.setVisibility(View.GONE));
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(tag)) {
            // The share count grows locally by one per successful transfer, e.g. 7 becomes 8 and
            // the label shows "8".
            int shareCount = composition.getShareCount() + 1;
            composition.setShareCount(shareCount);

            mTransferCount.setText(shareCount + "");
        } else if ("collected".equals(tag)) {
            // isDisable is the collected flag; showMoreDialog passes it on to the actions dialog.
            composition.setDisable(true);

            ToastUtils.showCustomShortToast(data);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(tag)) {
            ToastUtils.showCustomShortToast(getString(R.string.tip_off_success));
        }
    }

    @Override
    public void showComposition(CompositionBean composition) {
        // Kept for every later click, result and callback; all of them work on this same object.
        this.composition = composition;

        //作者头像
        ImageLoader.loadCircleImage(this, composition.getAuthors().getPhotoUrl(), mUserHeadImg);

        ImageLoader.loadCircleImage(this, composition.getAuthors().getPhotoUrl(),
                mMusicHeadimg);

        // The quality button is only made visible when there are play info entries; nothing here
        // hides it again.
        if(!AppUtils.isListEmpty(this.composition.getPlayInfoList())) {
            mPlayQuality.setVisibility(View.VISIBLE);
        }

        // The follow button appears only for another member's composition that is not yet
        // followed; a null memberCode preference never equals the author's code, so a viewer
        // without one still sees it.
        if (!this.composition.getAuthors().getMemberCode().equals(PrefsHelper.getStringOrNull("memberCode"))) {
            if (!this.composition.isCancel()) {
                mConcern.setVisibility(View.VISIBLE);
                mConcern.setImageResource(R.drawable.rs_add_circled_black);
            }
        }

        //昵称
        mNickName.setText(composition.getAuthors().getNickName());

        //作品名称
        mMusicName.setContent(String.format(activity.getString(R.string.Video_content),composition.getTitle()));

        //点赞标志
        if (composition.isDeleted())
            mLikeImg.setImageResource(R.drawable.rs_thumbup);

        // First display uses formatCount, while later updates in showSuccess, showTip and onSelect
        // write the plain number.
        mLikeCount.setText(StringUtils.formatCount(composition.getThumbUpCount()));
        mCommentCount.setText(StringUtils.formatCount(composition.getCommentCount()));
        mTransferCount.setText(StringUtils.formatCount(composition.getShareCount()));

        UrlSource urlSource = new UrlSource();
        // Prefers the first play info entry over the plain play URL: with entries [A, B] it plays
        // A, and with an empty list it falls back to getPlayURL; the quality toggle in onClicked
        // later swaps between A and B.
        String playUrl = AppUtils.isListEmpty(composition.getPlayInfoList()) ? composition.getPlayURL() :
                composition.getPlayInfoList().get(0).getPlayURL();

        urlSource.setUri(playUrl);

        //设置视频封面
        mAliPlayerView.setCoverUri(composition.getCoverURL());
        mAliPlayerView.setLocalSource(urlSource);
        // Keeps the screen on while the player view is shown, for the whole playback.
        mAliPlayerView.setKeepScreenOn(true);
        //准备完成事件
        mAliPlayerView.setOnPreparedListener(() -> {
            // Playback, the rotating disc, the music animation and the marquee all start together
            // once the source is prepared, not when it is set.
            mAliPlayerView.start();
            //旋转视图
            mRatateView.startRotate();
            //音乐动画
            mMusicAni.startAnim();
            //跑马灯效果
            mMusicName.startScroll();
        });

        //视频播放完监听
        mAliPlayerView.setOnCompletionListener(() -> {
            // Replaying on completion makes the video loop until the activity pauses or is
            // destroyed.
            mAliPlayerView.replay();
        });

        //播放状态监听
        mAliPlayerView.setOnPlayStateBtnClickListener(new PlayerStateListener(this));

        // Opening comments here rather than in initData gives the dialog the real comment count;
        // the dismiss listener clears the field so the next opening builds a new dialog with the
        // then-current count.
        if (openComment) {
            if (commentDialog == null) {
                commentDialog = new CommentDialog(activity, compositionCode,
                        this, -1, StringUtils.formatCount(this.composition.getCommentCount()));
                commentDialog.setOnDismissListener(dialog -> commentDialog = null);
            }

            commentDialog.show();
        }
    }

    /**
     * Reverses showSuccess for thumbup, concerned and collected by clearing the flag, taking one
     * off the like count and restoring the icons; transfer only logs, and tip_off shows the given
     * text.
     */
    @Override
    public void showTip(String tag, String data) {
        if ("thumbup".equals(tag)) {
            composition.setDeleted(false);
            composition.setThumbUpCount(composition.getThumbUpCount() - 1);

            mLikeImg.setImageResource(R.drawable.rs_thunbdown);
            mLikeCount.setText(composition.getThumbUpCount() + "");

            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(tag)) {
            composition.setCancel(false);
            mConcern.setImageResource(R.drawable.rs_add_circled_black);
            mConcern.setVisibility(View.VISIBLE);

            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(tag)) {
            LogUtils.logInfo(data);
        } else if ("collected".equals(tag)) {
            composition.setDisable(false);

            ToastUtils.showCustomShortToast(data);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(tag)) {
            ToastUtils.showCustomShortToast(data);
        }
    }

    @Override
    public void showDownloaded(File file) {
        LogUtils.logInfo("文件下载成功 - " + file.getAbsolutePath());

        // Dismissing and nulling the dialog lets the next download's first onProgress create a
        // fresh one.
        DialogHelper.dismiss(downloadDialog);
        downloadDialog = null;

        // Asks the media scanner to index the new file so it appears in media apps; no MIME type
        // or completion callback is given.
        MediaScannerConnection.scanFile(activity,
                new String[]{file.getAbsolutePath()}, null, null);

        ToastUtils.showCustomShortToast(getString(R.string.save_success));
    }

    @Override
    public void showFailure(String tag, String data) {
        LogUtils.logInfo(tag + " - " + data);
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.logInfo("文件下载中.....");

        // The first progress call only creates and shows the dialog and does not apply its value;
        // later calls set the bar found in the dialog, so values 5, 20, 60 show 20 and then 60.
        if (downloadDialog == null) {
            downloadDialog = DialogHelper.showTipDialog(activity,
                    downloadDialog, activity.getString(R.string.hint_downloading));

            downloadDialog.show();
        } else {
            CircleProgressBar bar =
                    downloadDialog.findViewById(R.id.progress_bar);
            bar.setProgress(progress);
        }
    }


    @Override
    public void onError(String data) {
        LogUtils.logInfo("文件下载失败 - " + data);

        // Same cleanup as showDownloaded, so a retry starts with a new dialog.
        DialogHelper.dismiss(downloadDialog);
        downloadDialog = null;

        ToastUtils.showCustomShortToast(getString(R.string.save_failure));
    }

    /**
     * Every bound button lands here, and nothing happens until showComposition has stored a
     * composition.
     */
    @OnClick({R.id.iv_back_to_previous, R.id.iv_play_quality, R.id.layout_userinfo, R.id.iv_concerned,
            R.id.layout_like, R.id.layout_comment, R.id.layout_transfer, R.id.iv_more})
    public void onClicked(View v) {

        if (composition == null)
            return;

        // Action code: the parent composition's code, or the composition's own code when the
        // parent code is "0"; e.g. parent "0" with own "C12" gives "C12", parent "P3" gives "P3".
        // The back button keeps the empty string.
        String compositionCode = "";

        if (v.getId() != R.id.iv_back_to_previous) {
            compositionCode = composition.getParentCompositionCode();

            if ("0".equals(compositionCode))
                compositionCode = composition.getCompositionCode();
        }

        switch (v.getId()) {
            case R.id.iv_back_to_previous:
                // The result must be set before finish() so the caller receives it.
                setActivityResult();
                finish();
                break;
            case R.id.iv_play_quality:
                if (!AppUtils.isListEmpty(composition.getPlayInfoList())) {
                    // The counter alternates between entries 0 and 1 of the play info list: even
                    // numbers use entry 0 and odd numbers use entry 1. With only one entry, entry 0
                    // is always used.
                    playQualityIndex++;

                    mPlayQuality.setImageResource(playQualityIndex % 2 == 0 ?
                            R.drawable.rs_play_quality_1 : R.drawable.rs_play_quality_2);

                    // Position is read after pausing so playback resumes where it stopped once the
                    // new source is ready; the int cast holds positions up to about 24.8 days in
                    // milliseconds.
                    mAliPlayerView.pause();
                    int position = (int) mAliPlayerView.getCurrentPosition();

                    UrlSource source = new UrlSource();
                    if (playQualityIndex % 2 == 0 || composition.getPlayInfoList().size() < 2)
                        source.setUri(composition.getPlayInfoList().get(0).getPlayURL());
                    else
                        source.setUri(composition.getPlayInfoList().get(1).getPlayURL());

                    mAliPlayerView.setCoverUri(composition.getCoverURL());
                    mAliPlayerView.setLocalSource(source);
                    // Installs a prepared listener that seeks to the saved position before
                    // starting; it does not restart the animations.
                    mAliPlayerView.setOnPreparedListener(() -> {
                        mAliPlayerView.seekTo(position);
                        mAliPlayerView.start();
                    });
                }
                break;
            case R.id.layout_userinfo:
                Bundle bundle = new Bundle();
                bundle.putString("author_member", composition.getAuthors().getMemberCode());
                // Request code 273 is matched in onActivityResult, which reads the concerned extra
                // that screen returns.
                openActivityForResultWithExtras(OtherHomeActivity.class, bundle,
                        273);
                break;
            case R.id.iv_concerned:
                // Toggle request: 1 asks to follow when not yet followed, 0 to unfollow; the flag
                // itself changes only in showSuccess, showTip or onActivityResult.
                int concerned = !composition.isCancel() ? 1 : 0;
                String userMemberCode = composition.getAuthors().getMemberCode();

                presenter.followAuthor(userMemberCode, concerned);
                break;
            case R.id.layout_like:
                // Same toggle for likes, using the like flag and the resolved action code rather
                // than the intent's code.
                int thumbUp = !composition.isDeleted() ? 1 : 0;

                presenter.thumbUpComposition(compositionCode, thumbUp);
                break;
            case R.id.layout_comment:
                // Reuses an open dialog; otherwise builds one with the resolved code and the
                // formatted comment count.
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(activity, compositionCode,
                            this, -1, StringUtils.formatCount(composition.getCommentCount()));
                    commentDialog.setOnDismissListener(dialog -> commentDialog = null);
                }
                commentDialog.show();
                break;
            case R.id.layout_transfer:
                // The cover download runs asynchronously and delivers its bytes to handler; the
                // dialog opens without waiting, so imageData holds the last delivered bytes, null
                // before the first.
                AppUtils.loadUrlBitmapAsync(composition.getCoverURL(), handler);

                showMoreDialog(compositionCode);
                break;
        }
    }

    /**
     * Built with the Looper of the thread constructing the activity; the callback keeps the
     * message's byte array in imageData and returns false so the Handler's own handleMessage also
     * runs.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            //Obtain image byte[]
            imageData = (byte[]) msg.obj;
            return false;
        }
    });

    /**
     * Passes whether the viewer is the author, the collected flag, the intent's code and the
     * resolved action code; the returned dialog is kept and handed back to DialogHelper on the
     * next call.
     */
    private void showMoreDialog(String compositionCode) {
        boolean isDisable = composition.isDisable();

        shareDialog = DialogHelper.showMediaActions(activity, shareDialog, this,
                composition.getAuthors().getMemberCode().equals(memberCode), false, isDisable,
                this.compositionCode, composition.getTitle(), composition.getPlayURL(),
                composition.getCoverURL(), compositionCode);

        shareDialog.show();
    }

    /**
     * Cover image bytes used by both share actions, written only by handler.
     */
    byte[] imageData;

    @Override
    public void onShareToFriends(String... items) {
        // Items are read by position: 1 and 0 go to the mini program share with the cover bytes,
        // and 4 is logged with event code "0010".
        WxShare.shareCompositionMiniProgram(items[1], items[0], imageData);
        presenter.logShareEvent(items[4], "0010");
    }

    @Override
    public void onShareToMoments(String... items) {
        // Moments sharing uses items 1 to 3 and logs item 4 with "0009", so items must hold at
        // least five entries.
        WxShare.shareVideo(items[1], items[2], items[3], imageData);
        presenter.logShareEvent(items[4], "0009");
    }

    @Override
    public void onNotInterested(String... items) {

    }

    @Override
    public void onReportReason(String... items) {
        // Forwards the first three items unchanged as the report request.
        presenter.reportComposition(items[0], items[1], items[2]);
    }

    @Override
    public void onDownload(String text) {
        // The file name is derived from the URL text, so an already saved video is not fetched
        // again and the success toast is shown instead.
        File file = new File(AppConfig.downloadDir, FileUtils2.getFileName(text));
        if(!file.exists())
            presenter.downloadVideo(text);
        else
            ToastUtils.showCustomShortToast(getString(R.string.save_success));
    }

    @Override
    public void onToggleFavourite(String text, boolean oldChecked) {
        // Sends the opposite of the old checked state: unchecked (false) requests collecting with
        // 1, checked requests removal with 0.
        int collected = !oldChecked ? 1 : 0;
        presenter.collectComposition(text, collected);
    }

    @Override
    public void onSelect(int position) {
        // Adds one comment to the local count per call and shows the plain number.
        int commentCount = composition.getCommentCount() + 1;

        composition.setCommentCount(commentCount);
        mCommentCount.setText(commentCount + "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initImmersionBar() {
        //依附TitleBar
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                //默认状态栏字体颜色为白色
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.act_player_part).setVisibility(View.GONE); // the match player's part of the shared layout
        // The new presenter is not stored here; presenter must already be set through setPresenter
        // when recordPlay runs, or these calls throw NullPointerException.
        new PlayPresenter(this);
        // compositionCode must already be read from the intent for these calls to get a code.
        presenter.recordPlay(compositionCode);
        presenter.removeFromHistory(compositionCode);
    }

    @Override
    protected void initData() {
        // Requires extras on the launching intent, since a null getExtras() throws here; a missing
        // is_open_comment reads as false.
        compositionCode = getIntent().getExtras().getString("composition_code");
        openComment = getIntent().getExtras().getBoolean("is_open_comment");
        memberCode = PrefsHelper.getStringOrNull("memberCode");

        // Starts with the not-liked icon; showComposition switches to the liked one when the like
        // flag is set.
        mLikeImg.setImageResource(R.drawable.rs_thunbdown);
    }

    @Override
    protected void reloadOnResume() {
        // Resumes playback only while the player view has not been released.
        if (mAliPlayerView != null)
            mAliPlayerView.start();
    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Only the author page result (273) is handled; data must be non-null and a
            // composition already shown, which holds because that page is opened only from
            // onClicked.
            if (requestCode == 273) {
                boolean concerned = data.getBooleanExtra("concerned", false);
                composition.setCancel(concerned);

                mConcern.setImageResource(R.drawable.rs_add_circled_black);
                // The add icon is set either way; the button is visible only while not followed.
                mConcern.setVisibility(concerned ? View.GONE : View.VISIBLE);
            }
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPresenter(ShortSlidePlayPresenter presenter) {
        // A null presenter throws at once; start() runs as soon as it is assigned.
        Preconditions.checkNotNull(presenter);

        this.presenter = presenter;
        this.presenter.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAliPlayerView != null)
            mAliPlayerView.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Every key press, not only back, refreshes the result first so any exit carries the
        // latest counts.
        setActivityResult();

        if (mAliPlayerView != null) {
            // When the player view reports the key as unhandled, the activity returns false and
            // skips the default handling in super.onKeyDown.
            if (!mAliPlayerView.onKeyDown(keyCode, event))
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mAliPlayerView != null) {
            // Releasing and nulling the player keeps reloadOnResume and onPause from touching it
            // afterwards.
            mAliPlayerView.release();
            mAliPlayerView = null;
        }

        if (mRatateView != null)
            mRatateView.stopRotate();

        if (mMusicAni != null)
            mMusicAni.stopAnim();

        commentDialog = null;

        super.onDestroy();

        // presenter is released after super.onDestroy and must be non-null here.
        presenter.release();
    }
}
