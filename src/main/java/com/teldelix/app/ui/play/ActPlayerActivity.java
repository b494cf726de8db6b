/*
 * Plays one composition in an AliyunVodPlayerView and lets the user follow its author, like,
 * comment, share, vote on, download and report it. The composition arrives through
 * showComposition, which stores it in a field and fills every view from it; until then onClicked
 * ignores every button except back. Clicks go to presenter calls or to submitVote. Results come
 * back through showSuccess, showTip, onProgress, showDownloaded and onError, which change the
 * composition object and its views together so later clicks read the new state. Playback follows
 * the activity lifecycle: it starts in reloadOnResume, pauses in onPause and is destroyed in
 * onDestroy.
 */
package com.teldelix.app.ui.play;

import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.source.UrlSource;
import com.gyf.immersionbar.ImmersionBar;
import com.teldelix.app.R;
import com.teldelix.aliyunplayer.widget.AliyunVodPlayerView;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.callback.SelectListener;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.ui.activities.DetailsSecondActivity;
import com.teldelix.app.ui.comment.CommentDialog;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.progress.CircleProgressBar;
import com.teldelix.app.view.thumbup.LikeAnimationView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ActPlayerActivity extends BaseActivity implements PlayView,
        MultiActionListener, SelectListener {

    /**
     * Assigned only in setPresenter, so every presenter call below needs setPresenter to have run
     * first.
     */
    private ShortSlidePlayPresenter presenter;
    /**
     * Null until showComposition runs. onClicked checks for null, but showSuccess, showTip,
     * onSelect and showShareDialog read it directly, so they need it to be set already.
     */
    private CompositionBean composition;
    /**
     * Created on the first onProgress call and set back to null when a download succeeds or fails,
     * so the next download builds a new dialog.
     */
    private Dialog progressDialog;
    /**
     * Passed back into DialogHelper.showMediaActions each time sharing opens, so the helper gets
     * the previous instance.
     */
    private Dialog shareDialog;
    private CommentDialog commentDialog;
    /**
     * memberCode and token come from preferences and are sent with every vote. subjectCode, title
     * and coverPic come from the intent extras; title and coverPic are forwarded to
     * DetailsSecondActivity.
     */
    private String memberCode, subjectCode, token, title, coverPic;

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_previous)
    ImageView mBackToPrevious;
    @BindView(R.id.act_aliplayerview)
    AliyunVodPlayerView mAliPlayerView;
    @BindView(R.id.imgview_layout)
    RelativeLayout mHeadimgView;
    @BindView(R.id.author_logo)
    CircleImageView mAuthorAvatar;
    @BindView(R.id.rank_num)
    TextView mRankNum;
    @BindView(R.id.author_nickname)
    TextView mAuthorName;
    @BindView(R.id.btn_concern)
    TextView mConcern;
    @BindView(R.id.play_toggle)
    ImageView mPlayBtn;
    @BindView(R.id.video_cover_imgview)
    ImageView mCoverImg;
    @BindView(R.id.like_view)
    LinearLayout mLikeView;
    @BindView(R.id.like_imgview)
    LikeAnimationView mLikeImg;
    @BindView(R.id.like_count)
    TextView mLikeCount;
    @BindView(R.id.comment_view)
    LinearLayout mCommentView;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.transfer_view)
    LinearLayout mTransferView;
    @BindView(R.id.transfer_count)
    TextView mTransferCount;
    @BindView(R.id.vote_view)
    LinearLayout mVoteView;
    @BindView(R.id.vote_count)
    TextView mVoteCount;
    @BindView(R.id.title_view)
    LinearLayout mTitleView;
    @BindView(R.id.title_text)
    TextView mTitleText;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player;
    }

    @Override
    protected void initImmersionBar() {
        // statusBarDarkFont(false) keeps the status-bar text light, and titleBar(mTitleBar) lets
        // ImmersionBar move the title bar clear of the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false).titleBar(mTitleBar).init();
    }

    @Override
    protected void initEvents() {
        findViewById(R.id.player_part).setVisibility(View.GONE); // the work player's part of the shared layout
    }

    @Override
    protected void initData() {
        // memberCode is also compared with the author's code in showShareDialog to decide whether
        // edit actions appear.
        memberCode = PrefsHelper.getString("memberCode");
        token = PrefsHelper.getString("token");
        // The instance is not kept here. The presenter field is set only through setPresenter, and
        // the removeFromHistory call below needs it to be set by then.
        new PlayPresenter(this);

        // getExtras() is dereferenced directly, so the launching intent must carry an extras
        // bundle.
        title = getIntent().getExtras().getString("title");
        subjectCode = getIntent().getExtras().getString("subject_code");
        coverPic = getIntent().getExtras().getString("cover_pic");
        int top = getIntent().getIntExtra("top", -1);
        String compositionCode = getIntent().getStringExtra("composition_code");
        presenter.removeFromHistory(compositionCode);
        // Picks the label by rank and appends the number. With top = 3 the top-10 label is
        // followed by "3"; with top = 25 the top-50 label is followed by "25". When the extra is
        // missing, top is -1, which also takes the top-10 label.
        String strRank = getString(top <= 10 ? R.string.lbl_rank_top10 : R.string.lbl_rank_top50) + top;
        mRankNum.setText(strRank);
    }

    @OnClick({R.id.back_to_previous, R.id.imgview_layout, R.id.author_nickname, R.id.btn_concern,
            R.id.like_view, R.id.comment_view, R.id.transfer_view, R.id.vote_view, R.id.title_view})
    public void onClicked(View view) {
        // Back is excluded so it still works before showComposition has run; every other button
        // dereferences composition and does nothing until it is loaded.
        if (composition == null && view.getId() != R.id.back_to_previous) return;
        String parentCompositionCode = (view.getId() == R.id.back_to_previous)
                ? "" : composition.getParentCompositionCode();
        // "0" marks a composition that is its own original, so its own code stands in. For
        // example, a parent code of "0" with a composition code of "C9" gives "C9".
        if ("0".equals(parentCompositionCode)) {
            parentCompositionCode = composition.getCompositionCode();
        }

        switch (view.getId()) {
            case R.id.back_to_previous:
                finish();
                break;
            case R.id.imgview_layout:
            case R.id.author_nickname:
                Bundle bundle = new Bundle();
                bundle.putString("author_member", composition.getAuthors().getMemberCode());
                openActivityWithExtras(OtherHomeActivity.class, bundle);
                break;
            case R.id.btn_concern: {
                // isCancel is true while the author is followed (showComposition draws the
                // followed style for it), so 0 asks to unfollow and 1 asks to follow.
                boolean isCancel = composition.isCancel();
                String authorMemCode = composition.getAuthors().getMemberCode();
                presenter.followAuthor(authorMemCode, isCancel ? 0 : 1);
                break;
            }
            case R.id.like_view: {
                // isDeleted is true when the composition is already liked (it selects the
                // has_liked image), so 0 undoes the like and 1 adds one.
                boolean isDeleted = composition.isDeleted();
                presenter.thumbUpComposition(parentCompositionCode, isDeleted ? 0 : 1);
                break;
            }
            case R.id.comment_view:
                // The dialog is built with the comment count and parent code and is reused until
                // it is closed (dismiss drops its presenter).
                if (commentDialog == null) {
                    // The dialog is keyed on the original composition's code, and it receives this
                    // activity as its select listener, so onSelect can update the comment count.
                    commentDialog = new CommentDialog(activity, parentCompositionCode,
                            this, -1, StringUtils.formatCount(composition.getCommentCount()));
                    commentDialog.setOnDismissListener(dialog -> commentDialog = null);
                }
                commentDialog.show();
                break;
            case R.id.transfer_view:
                // The cover bitmap loads in the background and reports to handler, while the share
                // dialog opens at once without waiting for it.
                AppUtils.loadUrlBitmapAsync(composition.getCoverURL(), handler);
                showShareDialog(parentCompositionCode);
                break;
            case R.id.vote_view:
                boolean isBallot = composition.isBallot();
                // A current vote (isBallot) sends 0 to withdraw it; otherwise 1 casts one.
                submitVote(isBallot ? 0 : 1);
                break;
            case R.id.title_view: {
                bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("cover_pic", coverPic);
                openActivityWithExtras(DetailsSecondActivity.class, bundle);
                break;
            }
        }
    }

    @Override
    protected void reloadOnResume() {
        // The null check is needed because onDestroy clears mAliPlayerView.
        if (mAliPlayerView != null) {
            mAliPlayerView.start();
        }
    }

    @Override
    protected void onNoNetwork() {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onPause() {
        super.onPause();

        // 页面不可见时，暂停播放
        if (mAliPlayerView != null) {
            mAliPlayerView.pause();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is destroyed and its field cleared before super.onDestroy, so the null checks
        // in onPause, reloadOnResume and onKeyDown skip it from then on.
        if (mAliPlayerView != null) {
            mAliPlayerView.destroy();
            mAliPlayerView = null;
        }
        commentDialog = null;
        presenter.release();
        super.onDestroy();
    }

    @Override
    public void onError(String errorMsg) {
        LogUtils.logInfo("文件下载失败 - " + errorMsg);
        // Closes and forgets the progress dialog so that the next onProgress creates a new one.
        DialogHelper.dismiss(progressDialog);
        progressDialog = null;
        ToastUtils.showCustomShortToast(getString(R.string.hint_file_download_failed));
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPresenter(ShortSlidePlayPresenter presenter) {
        // A null presenter throws here instead of failing later at the first presenter call.
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
        this.presenter.start();
    }

    @Override
    public void showComposition(CompositionBean composition) {
        this.composition = composition;
        String strCompCode = composition.getCompositionCode();
        String parentCompCode = composition.getParentCompositionCode();
        // Same rule as in onClicked: a parent of "0" means the composition's own code is used.
        String compCode = "0".equals(parentCompCode) ? strCompCode : parentCompCode;
        // Uses the same "0"-means-original rule to pick the code passed to recordPlay.
        presenter.recordPlay(compCode);

        ImageLoader.loadImage(this, composition.getAuthors().getPhotoUrl(), mAuthorAvatar);
        mAuthorName.setText(composition.getAuthors().getNickName());

        // Not followed: a filled red rounded background with white text. Followed: an outline of
        // width 2 with red text. showSuccess and showTip switch between the same two styles.
        if (!composition.isCancel()) {
            mConcern.setBackground(AppUtils.createRoundedStrokeDrawable(12, getResources()
                    .getColor(R.color.color_ce2121), true, 0));
            mConcern.setText(getString(R.string.btn_concern));
            mConcern.setTextColor(getResources().getColor(R.color.white));
        } else {
            mConcern.setBackground(AppUtils.createRoundedStrokeDrawable(12, getResources()
                    .getColor(R.color.color_ce2121), false, 2));
            mConcern.setText(getString(R.string.btn_concerned));
            mConcern.setTextColor(getResources().getColor(R.color.color_ce2121));
        }

        mLikeImg.setImageResource(composition.isDeleted() ? R.mipmap.has_liked : R.mipmap.like_normal);
        mLikeCount.setText(StringUtils.formatCount(composition.getThumbUpCount()));

        mCommentCount.setText(StringUtils.formatCount(composition.getCommentCount()));
        mTransferCount.setText(StringUtils.formatCount(composition.getShareCount()));

        // A composition with getIsPublic() == 0 always shows its vote count at 11sp. Otherwise the
        // count shows at 14sp once the user has voted, and the join label shows at 11sp before
        // that.
        if (composition.getIsPublic() == 0) {
            mVoteCount.setText(StringUtils.formatCount(composition.getBallotCount()));
            mVoteCount.setTextSize(11);
        } else {
            mVoteCount.setText(composition.isBallot() ?
                    StringUtils.formatCount(composition.getBallotCount()) :
                    getString(R.string.lbl_join_it));
            mVoteCount.setTextSize(composition.isBallot() ? 14 : 11);
        }

        mTitleText.setText(title);
        mTitleView.setBackground(AppUtils.createRoundedStrokeDrawable(15, Color.parseColor("#81000000"), true, 0));

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(composition.getPlayURL());
        urlSource.setCoverPath(composition.getCoverURL());

        // Once the source is set, the prepared listener starts playback as soon as the player is
        // ready, with no tap needed.
        mAliPlayerView.setLocalSource(urlSource);
        mAliPlayerView.setKeepScreenOn(true);

        mAliPlayerView.setOnPreparedListener(() -> mAliPlayerView.start());

        // mPlayBtn is hidden only when the reported state is 4 and shown for every other state.
        mAliPlayerView.setOnPlayStateBtnClickListener(playerState -> {
            if (playerState == 4) {
                mPlayBtn.setVisibility(View.GONE);
            } else {
                mPlayBtn.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void showDownloaded(File file) {
        LogUtils.logInfo("文件下载成功 - " + file.getAbsolutePath());
        DialogHelper.dismiss(progressDialog);
        progressDialog = null;

        // Has the media scanner index the new file so other apps can find it.
        MediaScannerConnection.scanFile(activity, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showCustomShortToast(getString(R.string.hint_file_download_success));
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.logInfo("文件下载中.....");
        // The first call only builds and shows the dialog; its progress value is not applied.
        // Later calls move the circle bar, so a first report of 5 just opens the dialog and a
        // later 40 sets the bar to 40.
        if (progressDialog == null) {
            progressDialog = DialogHelper.showTipDialog(activity, progressDialog,
                    activity.getString(R.string.hint_downloading));
            progressDialog.show();
        } else {
            CircleProgressBar progressBar = progressDialog.findViewById(R.id.circle_progress_bar);
            progressBar.setProgress(progress);
        }
    }

    @Override
    public void showSuccess(String type, String successMsg) {
        // Each success type updates the composition before the view, so the next click toggles
        // from the new state. For example, a like moves 12 to 13 and the view shows the plain
        // number "13" rather than a formatCount result.
        if ("thumbup".equals(type)) {
            composition.setDeleted(true);
            int thumbupCount = composition.getThumbUpCount() + 1;
            composition.setThumbUpCount(thumbupCount);
            mLikeImg.playAnimation();
            mLikeImg.setImageResource(R.mipmap.has_liked);
            mLikeCount.setText(thumbupCount + "");

            // The posted event strings are how other screens learn to refresh their lists or user
            // info.
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(type)) {
            composition.setCancel(true);
            mConcern.setText(getString(R.string.btn_concerned));
            mConcern.setTextColor(getResources().getColor(R.color.color_ce2121));
            mConcern.setBackground(AppUtils.createRoundedStrokeDrawable(12,
                    getResources().getColor(R.color.color_ce2121), false, 2));

            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(type)) {
            int shareCount = composition.getShareCount() + 1;
            composition.setShareCount(shareCount);
            mTransferCount.setText(shareCount + "");
        } else if ("collected".equals(type)) {
            composition.setDisable(true);
            ToastUtils.showCustomShortToast(successMsg);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(type)) {
            ToastUtils.showCustomShortToast(getString(R.string.hint_report_success));
        }
    }

    @Override
    public void showTip(String type, String tipMsg) {
        // Undoes the same fields that showSuccess sets for each type; for example, a like count of
        // 13 goes back to 12 and the image returns to like_normal.
        if ("thumbup".equals(type)) {
            composition.setDeleted(false);
            int thumbupCount = composition.getThumbUpCount() - 1;
            composition.setThumbUpCount(thumbupCount);
            mLikeImg.setImageResource(R.mipmap.like_normal);
            mLikeCount.setText(thumbupCount + "");

            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(type)) {
            composition.setCancel(false);
            mConcern.setText(getString(R.string.btn_concern));
            mConcern.setTextColor(getResources().getColor(R.color.white));
            mConcern.setBackground(AppUtils.createRoundedStrokeDrawable(12,
                    getResources().getColor(R.color.color_ce2121), true, 0));

            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(type)) {
            LogUtils.logInfo(tipMsg);
        } else if ("collected".equals(type)) {
            composition.setDisable(false);
            ToastUtils.showCustomShortToast(tipMsg);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(type)) {
            ToastUtils.showCustomShortToast(tipMsg);
        }
    }

    @Override
    public void showFailure(String type, String failMsg) {

    }

     /*********************************** 投票 *************************************/

    private void submitVote(int deleted) {
        // deleted is 1 to cast a vote and 0 to withdraw one. The signature covers only argsMap,
        // without the sign key, and is then added to a separate copy of the parameters.
        Map<String, String> argsMap = new HashMap<>();
        argsMap.put("memberCode", memberCode);
        argsMap.put("subjectCode", subjectCode);
        argsMap.put("compositionCode", composition.getCompositionCode());
        argsMap.put("isDeleted", deleted + "");
        argsMap.put("token", token);

        Map<String, String> params = new HashMap<>();
        params.putAll(argsMap);
        String sign = AppUtils.signStringParams(argsMap);
        params.put("sign", sign);

        addDisposable(ApiClient.getInstance().ballotMember(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("投票结果 - " + result.getCode() + result.getMessage());
                    // Code 20000 with flag set applies the change locally: casting moves a count
                    // of 7 to 8 and shows "8", while withdrawing moves 8 back to 7 and shows the
                    // join label. Code 20001 with flag clear means a vote already exists. Any
                    // other result only shows the server message.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        ToastUtils.showToast(result.getMessage());
                        if (deleted == 1) {
                            composition.setBallot(true);
                            composition.setBallotCount(composition.getBallotCount() + 1);
                            mVoteCount.setText(composition.getBallotCount() + "");
                        } else {
                            composition.setBallot(false);
                            composition.setBallotCount(composition.getBallotCount() - 1);
                            mVoteCount.setText(getString(R.string.lbl_join_it));
                        }
                    } else if (result.getCode() == 20001 && !result.isFlag()) {
                        ToastUtils.showCustomShortToast(getString(R.string.hint_ballot_exists));
                        // Shows the count in place of the join label when the local state still
                        // says no vote was cast.
                        if (!composition.isBallot()) {
                            mVoteCount.setText(composition.getBallotCount() + "");
                        }
                    } else {
                        ToastUtils.showToast(result.getMessage());
                    }
                }, throwable -> {
                    // Network or parsing errors are only logged, and the view is left as it was.
                    LogUtils.logThrowable(throwable);
                }));
    }

    @Override
    public void onDownload(String tip) {
        // The target path is built from AppConfig.DOWNLOAD_PATH and the name that
        // FileUtils2.getFileName takes from tip. If that file already exists, the success toast
        // shows and no download starts.
        File fileDir = new File(AppConfig.DOWNLOAD_PATH, FileUtils2.getFileName(tip));
        if (fileDir.exists()) {
            ToastUtils.showCustomShortToast(getString(R.string.hint_file_download_success));
        } else {
            presenter.downloadVideo(tip);
        }
    }

    @Override
    public void onShareToFriends(String... items) {
        // Reads items[0], items[1] and items[4], so the caller must pass at least five values;
        // "0010" is the event code logged for this share.
        WxShare.shareCompositionMiniProgram(items[1], items[0], buffer);
        presenter.logShareEvent(items[4], "0010");
    }

    @Override
    public void onShareToMoments(String... items) {
        // Reads items[1] to items[4] and logs "0009" for this kind of share; buffer is passed as
        // it stands at the time of the call.
        WxShare.shareVideo(items[1], items[2], items[3], buffer);
        presenter.logShareEvent(items[4], "0009");
    }

    @Override
    public void onNotInterested(String... items) {

    }

    @Override
    public void onReportReason(String... items) {
        // Forwards the first three items unchanged to the report request.
        presenter.reportComposition(items[0], items[1], items[2]);
    }

    @Override
    public void onToggleFavourite(String key, boolean selected) {
        // A selected favourite sends 0 to remove it, and an unselected one sends 1 to add it.
        presenter.collectComposition(key, selected ? 0 : 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the player view exists and does not handle the key, false is returned and the
        // activity's default key handling is skipped.
        if (mAliPlayerView != null && !mAliPlayerView.onKeyDown(keyCode, event)) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 评论回调
     */
    @Override
    public void onSelect(int id) {
        // Each call from the comment dialog adds one to the stored count and shows it as a plain
        // number.
        int commentCount = composition.getCommentCount() + 1;
        composition.setCommentCount(commentCount);
        mCommentCount.setText(commentCount + "");
    }

    private void showShareDialog(String compositionCode) {
        boolean favorites = composition.isDisable();
        // Edit actions are shown only when the logged-in member wrote the composition.
        boolean editVisible = composition.getAuthors().getMemberCode().equals(memberCode);

        // Both codes are passed: the composition's own code and the caller's code, which is the
        // original's code when a parent exists.
        shareDialog = DialogHelper.showMediaActions(activity, shareDialog, this, editVisible, false, favorites,
                composition.getCompositionCode(), composition.getTitle(), composition.getPlayURL(),
                composition.getCoverURL(), compositionCode);
        shareDialog.show();
    }

    /**
     * Bytes handed to both WxShare calls.
     */
    byte[] buffer;
    /**
     * Receives the result of the cover bitmap load started from the share button, through an
     * ActPlayerMessageCallback built around this activity.
     */
    Handler handler = new Handler(new ActPlayerMessageCallback(this));
}
