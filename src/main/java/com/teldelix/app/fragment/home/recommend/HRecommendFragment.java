/*
 * Drives a vertically paged video feed: it loads compositions through the presenter into a list it
 * shares with the adapter, and it plays, pauses or resets the video in the first attached child of
 * the RecyclerView. A tap on an item stores that item's index and sends a request through the
 * presenter. The matching result callback, onShareResult or onActionResult, then updates the item
 * and rebinds it with a payload. Network changes, EventBus "resume_video"/"pause_video" events,
 * incoming calls and the mobile-data confirm dialog all lead to the same play and pause helpers.
 * Everything registered in initData is released in onDestroyView, so the two methods must stay
 * paired.
 */
package com.teldelix.app.fragment.home.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.callback.SelectListener;
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.fragment.home.HomeFragment;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.ui.comment.CommentDialog;
import com.teldelix.app.ui.main.MainActivity;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.NetworkMonitor;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.FullWindowVideoView;
import com.teldelix.app.view.MarqueeView;
import com.teldelix.app.view.VideoLayoutManager;
import com.teldelix.app.view.music.MusicView;
import com.teldelix.app.view.music.RotateView;
import com.teldelix.app.view.progress.CircleProgressBar;
import com.teldelix.app.view.progress.HorizontalProgressBar;
import com.teldelix.app.view.statusview.StateView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐页面
 */
public class HRecommendFragment extends BaseFragment implements
        RecommendPresenter2, HRecommendRecyclerViewAdapter.OnItemClickListener,
        MultiActionListener, ConfirmCancelListener,
        NetworkMonitor.NetworkChangeListener, SelectListener {

    final String TAG = HRecommendFragment.class.getSimpleName();
    Context context;
    /**
     * The adapter receives this same list instance in initView, so every load must change the list
     * in place and must not reassign the field.
     */
    List<CompositionBean> compositions;
    /**
     * Read once in initData and compared with an author's member code to flag the user's own works
     * in the share dialog; a null value never matches, because String.equals(null) is false.
     */
    private String memberCode;
    private VideoLayoutManager layoutManager;
    private HRecommendRecyclerViewAdapter adapter;
    HRecommendView presenter;
    private Dialog shareDialog;
    private Dialog downloadDialog;
    private CommentDialog commentDialog;
    /**
     * Each field holds the index of the item whose like, follow or share/collect request is in
     * flight, and the result callbacks read it back. A later tap of the same kind replaces the
     * index before an earlier result arrives.
     */
    private int thumbUpPosition, actionPosition, collectPosition;
    /**
     * Passed unchanged to both WxShare calls; this class never assigns it.
     */
    byte[] buffer;
    @BindView(R.id.tr_refresh)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.sv_state)
    StateView mStateView;
    @BindView(R.id.v_progress)
    HorizontalProgressBar mVideoProgress;
    private NetworkMonitor networkMonitor;
    Dialog wifiDialog;
    /**
     * Counts Wi-Fi-to-mobile switches while the fragment exists; onWifiTo4G shows the confirm
     * dialog only from the second switch on.
     */
    private int wifiSwitchCount;
    /**
     * Set to true when a not-interested request is sent and cleared by either no_interest result;
     * this class never reads it.
     */
    boolean pendingPlay;
    /**
     * The progress poller posted when a video starts rendering; it is kept so that resets and
     * teardown can remove it from handler.
     */
    Runnable progressRunnable;
    int pendingIndex;
    private TelephonyManager telephonyManager;
    private PhoneCallListener phoneStateListener;
    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment; it runs
     * progressRunnable and is also given to the cover bitmap loader in onItemClick.
     */
    Handler handler = new Handler(new ProgressHandlerCallback(this));

    public static HRecommendFragment newInstance() {
        return new HRecommendFragment();
    }

    @Override
    public void on4GToWifi() {
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPresenter(HRecommendView recommendView) {
        // Throws a NullPointerException at once instead of leaving presenter null for the later
        // refresh and detach calls.
        Preconditions.checkNotNull(recommendView);
        presenter = recommendView;
        presenter.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hrecommend;
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        compositions = new ArrayList<>();
        // The constructed object is not kept here; presenter must already be set through
        // setPresenter when the next call runs, or that call throws.
        new RecommendPresenter(this);
        // Starts the first list request; the retry button and pull-to-refresh call it for the
        // same reason.
        presenter.refresh();
        // onDestroyView undoes this registration, so onMyEvent receives events only between the
        // two calls.
        EventBus.getDefault().register(this);
        // 启动检测网络连接和丢失程序
        networkMonitor = new NetworkMonitor(context);
        networkMonitor.setNetworkChangeListener(this);
        networkMonitor.startMonitoring();

        // 获取TelephonyManager的实例
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new PhoneCallListener();
        // PhoneCallListener receives call-state changes until onDestroyView switches the listener
        // to LISTEN_NONE.
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    protected void initView() {
        mStateView.setLoadingResource(R.layout.view_home_loading_full);
        // The loading layout stays until onListLoaded shows the content or onPageLoaded shows the
        // empty or retry view.
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(() -> presenter.refresh());
        layoutManager = new VideoLayoutManager(context, LinearLayout.VERTICAL, false);
        adapter = new HRecommendRecyclerViewAdapter(context, compositions);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        ProgressLayout header = new ProgressLayout(context);
        mRefreshLayout.setHeaderView(header);
        mRefreshLayout.setFloatRefresh(true);
        mRefreshLayout.setOverScrollRefreshShow(false);
        mRefreshLayout.setHeaderHeight(120f);
        mRefreshLayout.setMaxHeadHeight(240f);
        // The top progress bar runs from 0 to 1000; resetItemVideo and the prepared callback set
        // it back to 0.
        mVideoProgress.setMax(1_000);
        // HRecommendPageListener receives this fragment, so it can reach the package-private
        // helpers prepareItemVideo, autoPlayVideo and resetItemVideo.
        layoutManager.setPageListener(new HRecommendPageListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onItemClick opens the author page with request code 273. If the extra is true,
        // onShareResult sets setCancel(true) on every item by that author; otherwise
        // onActionResult clears the flag.
        if (resultCode == Activity.RESULT_OK && requestCode == 273) {
            if (data.getBooleanExtra("concerned", false)) {
                onShareResult("concerned", "");
            } else {
                onActionResult("concerned", "");
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        downloadDialog = null;
        shareDialog = null;
        wifiDialog = null;
        // The callback is removed before the field is nulled; in the reverse order, null would be
        // passed and a posted poller would keep running.
        handler.removeCallbacks(progressRunnable);
        progressRunnable = null;
        if (mRecyclerView != null) {
            // Stops the first attached child's video and drops the comment dialog reference.
            resetItemVideo(0);
        }
        if (telephonyManager != null && phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        super.onDestroyView();
        networkMonitor.stopMonitoring();
        EventBus.getDefault().unregister(this);
        // Detaches the presenter last, after the monitor, EventBus and phone listeners are
        // unregistered.
        presenter.detach();
    }

    @Override
    public void onError(String msg) {
        LogUtils.logInfo("文件下载失败 - " + msg);
        // Nulling the field makes the next download's first onProgress build a new dialog.
        DialogHelper.dismiss(downloadDialog);
        downloadDialog = null;
        ToastUtils.showCustomShortToast(getString(R.string.save_failed));
    }

    /**
     * 事件订阅者处理手机主线程事件
     *
     * @param messageEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(final MessageEvent messageEvent) {
        // "resume_video" resumes playback, with a confirmation step on mobile data; "pause_video"
        // pauses. Other tags are ignored.
        if (messageEvent.getTag().equals("resume_video")) {
            // On mobile data, playback starts directly if nowifi_autoplay is stored or
            // AccountUtils allows it. Otherwise the confirm dialog is shown, and confirm() or
            // cancel() then decides.
            if (NetworkMonitor.isMobileNetwork(context)) {
                if (PrefsHelper.getBooleanOrFalse("nowifi_autoplay")) {
                    playCurrentVideo();
                } else {
                    if (AccountUtils.isWifiPlayAllowed()) {
                        playCurrentVideo();
                    } else {
                        // 显示免责声明
                        wifiDialog = DialogHelper.showTitledConfirm(context, wifiDialog, this,
                                getString(R.string.wifi_network_play));
                        wifiDialog.show();
                    }
                }
            } else {
                playCurrentVideo();
            }
        } else if (messageEvent.getTag().equals("pause_video")) {
            pauseCurrentVideo();
        }
    }

    @Override
    public void onNetDisconnected() {
        ToastUtils.showToast(getString(R.string.network_has_disconnected));
    }

    @Override
    public void onProgress(int value) {
        LogUtils.logInfo("文件下载中....." + value);
        // The first call only creates and shows the dialog; later calls update its bar. Example:
        // onProgress(5) followed by onProgress(12) shows the dialog and then sets the bar to 12.
        if (downloadDialog == null) {
            downloadDialog = DialogHelper.showTipDialog(context, downloadDialog, context.getString(R.string.download_tip));
            downloadDialog.show();
        } else {
            CircleProgressBar pb = downloadDialog.findViewById(R.id.p_progress);
            pb.setProgress(value);
        }
    }

    @Override
    public void onWifiTo4G() {
        // The pause always happens; the dialog below is added only when its conditions hold.
        pauseCurrentVideo();
        wifiSwitchCount += 1;
        // The WeakReference is built and read at once, so the result is the parent HomeFragment
        // itself, cast directly.
        HomeFragment homeFragment = (HomeFragment) new WeakReference<>((HomeFragment) getParentFragment()).get();
        int homeBottomTab = homeFragment.getCurrentPage();
        MainActivity mainActivity = (MainActivity) new WeakReference<>((MainActivity) getActivity()).get();
        int mainBottomTab = mainActivity.getCurrentTab();
        // Example: on the first switch wifiSwitchCount is 1, so only the pause happens. On the
        // second switch, if nowifi_autoplay is unset and both tab indexes are 0, the confirm
        // dialog appears.
        if (wifiSwitchCount > 1 && !PrefsHelper.getBooleanOrFalse("nowifi_autoplay") &&
            mainBottomTab == 0 && homeBottomTab == 0) {
            // 显示免责声明
            wifiDialog = DialogHelper.showTitledConfirm(context, wifiDialog, this,
                    getString(R.string.wifi_network_play));
            wifiDialog.show();
        }
    }

    class RefreshListener extends RefreshListenerAdapter {

        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Closes the header at once; the new list arrives later through onListLoaded.
            mRefreshLayout.finishRefreshing();
            // 恢复初始状态
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            presenter.refresh();
        }
    }

    private void pauseCurrentVideo() {
        // Child 0 is the first attached child, and these helpers treat it as the current page.
        View view = mRecyclerView.getChildAt(0);
        if (view != null) {
            VideoView videoView = view.findViewById(R.id.v_video);
            ImageView mPlayerImg = view.findViewById(R.id.iv_play);
            ImageView mThumbnail = view.findViewById(R.id.iv_thumbnail);
            RotateView mDisc = view.findViewById(R.id.iv_disc);
            MusicView mCircleView = view.findViewById(R.id.iv_music);
            MarqueeView mMarqueeView = view.findViewById(R.id.tv_music_name);
            // 显示播放按钮
            mPlayerImg.animate().alpha(1f).start();
            mThumbnail.animate().alpha(1f).start();
            // The overlays are shown even when the video is already paused, but the animations
            // stop only if playback was running.
            if (videoView.isPlaying()) {
                videoView.pause();
                // 停止动画
                mDisc.stopRotate();
                mCircleView.stopAnim();
                mMarqueeView.stopScroll();
            }
        }
    }

    private void playCurrentVideo() {
        View view = mRecyclerView.getChildAt(0);
        if (view != null) {
            VideoView videoView = view.findViewById(R.id.v_video);
            ImageView mPlayerImg = view.findViewById(R.id.iv_play);
            ImageView mThumbnail = view.findViewById(R.id.iv_thumbnail);
            RotateView mDisc = view.findViewById(R.id.iv_disc);
            MusicView mCircleView = view.findViewById(R.id.iv_music);
            mPlayerImg.animate().alpha(0f).start();
            mThumbnail.animate().alpha(0f).start();
            // Starts only when the video is stopped, so a repeated resume does not restart the
            // animations; the marquee is not restarted here, because only the render-start
            // callback in prepareItemVideo starts it.
            if (!videoView.isPlaying()) {
                videoView.start();
                mDisc.startRotate();
                mCircleView.startAnim();
            }
        }
    }


    final void resetItemVideo(int position) {
        View view = mRecyclerView.getChildAt(position);
        if (view != null) {
            final VideoView videoView = view.findViewById(R.id.v_video);
            ImageView mPlayerImg = view.findViewById(R.id.iv_play);
            ImageView mThumbnail = view.findViewById(R.id.iv_thumbnail);
            RotateView mDisc = view.findViewById(R.id.iv_disc);
            MusicView mCircleView = view.findViewById(R.id.iv_music);
            MarqueeView mMarqueeView = view.findViewById(R.id.tv_music_name);
            // stopPlayback releases the player, so the item needs a fresh start before it can play
            // again.
            videoView.stopPlayback();
            // 显示播放按钮
            mPlayerImg.animate().alpha(1f).start();
            // The play button becomes visible while the thumbnail stays hidden.
            mThumbnail.animate().alpha(0f).start();
            mDisc.stopRotate();
            mCircleView.stopAnim();
            mMarqueeView.stopScroll();
            mVideoProgress.setProgress(0);
            handler.removeCallbacks(progressRunnable);
        }
        if (commentDialog != null) {
            // This runs even when no child is attached, so the next comment tap builds a dialog
            // for the new item instead of reusing the old item's one.
            commentDialog = null;
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
    }

    @Override
    public void onVisible() {
        super.onVisible();
        LogUtils.logInfo("recommends video visible");
        EventBus.getDefault().post(new MessageEvent("update_bar_color"));
    }

    /**
     * 设置视频事件监听: wires the player callbacks and play toggles of the child at position before it
     * plays (HRecommendPageListener calls it for child 0).
     *
     * @param position 当前位置
     */
    void prepareItemVideo(int position) {
        // 获取当前播放索引
        View view = mRecyclerView.getChildAt(position);
        if (view != null) {
            FullWindowVideoView videoView = view.findViewById(R.id.v_video);
            ImageView mPlayerImg = view.findViewById(R.id.iv_play);
            ImageView mThumbnail = view.findViewById(R.id.iv_thumbnail);
            RotateView mDisc = view.findViewById(R.id.iv_disc);
            MusicView mCircleView = view.findViewById(R.id.iv_music);
            MarqueeView mMarqueeView = view.findViewById(R.id.tv_music_name);
            // A one-element array lets the info lambda store the player, because a lambda can
            // capture only effectively final locals.
            MediaPlayer[] players = new MediaPlayer[1];
            videoView.setOnPreparedListener(mp -> mVideoProgress.setProgress(0));
            videoView.setOnInfoListener((mp, what, extra) -> {
                players[0] = mp;
                // Looping is set again on every info event, so the clip restarts when it reaches
                // its end instead of stopping.
                mp.setLooping(true);
                mPlayerImg.animate().alpha(0f).start();
                // Only the rendering-start code begins the marquee and the poller; other info
                // codes just hide the play button.
                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                    mMarqueeView.startScroll();
                    // Replaces progressRunnable with a poller for this view; with a delay of 0 it
                    // runs on the handler's next turn.
                    progressRunnable = new ProgressUpdater(this, videoView);
                    handler.postDelayed(progressRunnable, 0);
                }
                return false;
            });
            videoView.setOnErrorListener((mp, extra1, extra2) -> {
                ToastUtils.showToast(getString(R.string.video_play_error));
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own and skips the completion callback.
                return true;
            });
            // The thumbnail and the play button each get their own toggle listener, both built on
            // the same views.
            mThumbnail.setOnClickListener(new PlayToggleListener2(this, videoView, mThumbnail, mDisc, mCircleView, mMarqueeView));
            mPlayerImg.setOnClickListener(new PlayToggleListener(this, videoView, mThumbnail, mDisc, mCircleView, mMarqueeView));
        }
    }

    void autoPlayVideo(int position) {
        // 获取当前播放索引
        View view = mRecyclerView.getChildAt(position);
        if (view != null) {
            FullWindowVideoView videoView = view.findViewById(R.id.v_video);
            RotateView mDisc = view.findViewById(R.id.iv_disc);
            MusicView mCircleView = view.findViewById(R.id.iv_music);
            ImageView mThumbnail = view.findViewById(R.id.iv_thumbnail);
            // The thumbnail is hidden even when the tab check below blocks playback.
            mThumbnail.animate().alpha(0).start();
            HomeFragment homeFragment = (HomeFragment) new WeakReference<>((HomeFragment) getParentFragment()).get();
            int homeBottomTab = homeFragment.getCurrentPage();
            MainActivity mainActivity = (MainActivity) new WeakReference<>((MainActivity) getActivity()).get();
            int mainBottomTab = mainActivity.getCurrentTab();
            LogUtils.logInfo(homeBottomTab + " - " + mainBottomTab);
            // Plays only while the main tab and the home page are both at index 0, so playback
            // does not start while another tab is showing.
            if (mainBottomTab == 0 && homeBottomTab == 0) {
                videoView.start();
                // 开始动画
                mDisc.startRotate();
                mCircleView.startAnim();
            }
        }
    }

    @Override
    public void onMoreLoaded(List<CompositionBean> compositionList) {
        // Example: with 10 items and 5 new ones, this calls notifyItemRangeInserted(10, 5), which
        // binds only the new rows.
        int start = compositions.size();
        compositions.addAll(compositionList);
        adapter.notifyItemRangeInserted(start, compositionList.size());
    }

    @Override
    public void onPageLoaded(int pageIndex) {
        // 10001 shows the empty view and 10000 shows the retry view; any other index leaves the
        // state view as it is.
        if (pageIndex == 10001) {
            mStateView.showEmpty();
        } else if (pageIndex == 10000) {
            mStateView.showRetry();
        }
    }

    @Override
    public void onShareResult(String flag, String msg) {
        if ("thumbup".equals(flag)) {
            // Sets isDeleted to true and adds one to the like count; onActionResult does the
            // reverse, and the next like tap sends 0 or 1 based on this flag.
            CompositionBean composition = compositions.get(thumbUpPosition);
            composition.setDeleted(true);
            composition.setThumbUpCount(composition.getThumbUpCount() + 1);
            adapter.notifyItemChanged(thumbUpPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(flag)) {
            // Every item with this author's member code gets the flag, but only actionPosition is
            // rebound; other cards by the same author show the change when they are next bound.
            String code = compositions.get(actionPosition).getAuthors().getMemberCode();
            for (CompositionBean composition : compositions) {
                if (code.equals(composition.getAuthors().getMemberCode())) {
                    composition.setCancel(true);
                }
            }
            adapter.notifyItemChanged(actionPosition, "concerned");
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(flag)) {
            CompositionBean composition = compositions.get(collectPosition);
            composition.setShareCount(composition.getShareCount() + 1);
            adapter.notifyItemChanged(collectPosition, "transfer");
        } else if ("collected".equals(flag)) {
            compositions.get(collectPosition).setDisable(true);
            ToastUtils.showCustomShortToast(msg);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(flag)) {
            ToastUtils.showCustomShortToast(getString(R.string.tip_off_result));
        } else if ("no_interest".equals(flag)) {
            // Removes the item by index and rebinds the whole list, because every later position
            // shifts down by one.
            compositions.remove(collectPosition);
            adapter.notifyDataSetChanged();
            ToastUtils.showToast(getString(R.string.no_interest_success));
        }
    }

    @Override
    public void onActionResult(String flag, String msg) {
        // Mirrors onShareResult for likes, follows and collects by restoring the opposite flag and
        // count; for "transfer" it only logs.
        if ("thumbup".equals(flag)) {
            CompositionBean composition = compositions.get(thumbUpPosition);
            composition.setDeleted(false);
            composition.setThumbUpCount(composition.getThumbUpCount() - 1);
            adapter.notifyItemChanged(thumbUpPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(flag)) {
            String code = compositions.get(actionPosition).getAuthors().getMemberCode();
            for (CompositionBean composition : compositions) {
                if (code.equals(composition.getAuthors().getMemberCode())) {
                    composition.setCancel(false);
                }
            }
            adapter.notifyItemChanged(actionPosition, "concerned");
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(flag)) {
            LogUtils.logInfo(msg);
        } else if ("collected".equals(flag)) {
            compositions.get(collectPosition).setDisable(false);
            ToastUtils.showCustomShortToast(msg);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(flag)) {
            ToastUtils.showCustomShortToast(msg);
        } else if ("no_interest".equals(flag)) {
            pendingPlay = false;
            ToastUtils.showToast(msg);
        }
    }

    @Override
    public void onListLoaded(List<CompositionBean> compositionList) {
        mStateView.showContent();
        // clear and addAll keep the adapter's list instance; a fresh page replaces all old items.
        compositions.clear();
        compositions.addAll(compositionList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveComplete(String method, String msg) {
        LogUtils.logInfo(msg);
        if ("no_interest".equals(method)) {
            pendingPlay = false;
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        String code = compositions.get(position).getCompositionCode();
        String subCode = compositions.get(position).getParentCompositionCode();
        // Example: if the parent code is "0", the item's own code is used; any other parent code,
        // for example "P", is used instead of the item's code.
        String compareCode = "0".equals(subCode) ? code : subCode;
        switch (view.getId()) {
            case R.id.transfer_view:
                collectPosition = position;
                // The cover is loaded asynchronously, with handler as its target, while the dialog
                // opens.
                AppUtils.loadUrlBitmapAsync(compositions.get(position).getCoverURL(), handler);
                CompositionBean composition = compositions.get(position);
                boolean isDisabled = compositions.get(position).isDisable();
                // The owner flag is true when the author's member code equals memberCode. Array
                // order: 0 composition code, 1 title, 2 play URL, 3 cover URL, 4 compareCode; the
                // share and not-interested callbacks read params by these indexes.
                shareDialog = DialogHelper.showMediaActions(context, shareDialog, this,
                        composition.getAuthors().getMemberCode().equals(memberCode),
                        true, isDisabled, new String[]{composition.getCompositionCode(),
                                composition.getTitle(), composition.getPlayURL(),
                                composition.getCoverURL(), compareCode});
                shareDialog.show();
                break;
            case R.id.like_view:
                thumbUpPosition = position;
                // Sends 0 when isDeleted is already true and 1 otherwise; the result then flips
                // the flag and the count.
                int thumbUpStatus = compositions.get(position).isDeleted() ? 0 : 1;
                presenter.thumbUp(compareCode, thumbUpStatus);
                break;
            case R.id.comment_view:
                // The dialog is reused until the item is reset or the dialog is closed (dismiss
                // drops its presenter), so a second tap on the open item keeps its state.
                if (commentDialog == null) {
                    commentDialog = new CommentDialog(context, compareCode, this, position,
                            StringUtils.formatCount(compositions.get(position).getCommentCount()));
                    commentDialog.setOnDismissListener(dialog -> commentDialog = null);
                }
                commentDialog.show();
                break;
            case R.id.concerned_img:
                actionPosition = position;
                String attentionCode = compositions.get(position).getAuthors().getMemberCode();
                // Sends 0 when isCancel is already true and 1 otherwise; the result sets or clears
                // the flag for every item by this author.
                int concernStatus = compositions.get(position).isCancel() ? 0 : 1;
                presenter.concern(attentionCode, concernStatus);
                break;
            case R.id.nick_name:
            case R.id.user_avatar:
                actionPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("author_member", compositions.get(position).getAuthors().getMemberCode());
                // Request code 273 returns the follow state through onActivityResult, which
                // applies it to the author at actionPosition.
                openActivityForResult(OtherHomeActivity.class, bundle, 273);
                break;
        }
    }

    /**
     * 文件下载完成
     *
     * @param file 下载的文件
     */
    @Override
    public void onFileDownloaded(File file) {
        LogUtils.logInfo("文件下载成功 - " + file.getAbsolutePath());
        DialogHelper.dismiss(downloadDialog);
        downloadDialog = null;
        System.gc();
        // 获取到照片保存路径
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showCustomShortToast(getString(R.string.album_save_tip));
    }

    @Override
    public void onReportReason(String... params) {
        AppUtils.hideKeyboard(context, mRecyclerView); //隐藏键盘
        // Uses the first three params from the report dialog; fewer than three throws
        // ArrayIndexOutOfBoundsException.
        presenter.report(params[0], params[1], params[2]);
    }

    @Override
    public void onShareToFriends(String... params) {
        // Shares the title (params[1]) and the composition code (params[0]) together with buffer;
        // the share count below uses compareCode from params[4].
        WxShare.shareCompositionMiniProgram(params[1], params[0], buffer);
        // 分享统计
        presenter.countShare(params[4], "0010");
    }

    @Override
    public void onNotInterested(String... params) {
        // Only the composition code at params[0] is sent; the item is removed once onShareResult
        // gets "no_interest".
        pendingPlay = true;
        presenter.noInterest(params[0]);
    }

    @Override
    public void onShareToMoments(String... params) {
        WxShare.shareVideo(params[1], params[2], params[3], buffer);
        // 分享统计
        presenter.countShare(params[4], "0009");
    }

    @Override
    public void onDownload(String text) {
        String fileName = FileUtils2.getFileName(text);
        File targetFile = new File(AppConfig.downloadDir, fileName);
        // A file with the same name already in downloadDir counts as saved, so no download request
        // is sent.
        if (targetFile.exists()) {
            ToastUtils.showCustomShortToast(getString(R.string.album_save_tip));
        } else {
            presenter.download(text);
        }
    }

    @Override
    public void onToggleFavourite(String compositionCode, boolean toggled) {
        // Sends 1 when toggled is false and 0 when it is true.
        presenter.collect(compositionCode, !toggled ? 1 : 0);
    }

    @Override
    public void cancel() {
        // Cancelling clears the stored permission, so the next resume on mobile data asks again
        // unless nowifi_autoplay is set.
        AccountUtils.setWifiPlayAllowed(false);
        pauseCurrentVideo();
    }

    @Override
    public void confirm() {
        // Once nowifi_autoplay is stored, onMyEvent plays on mobile data without asking;
        // autoPlayVideo(0) still needs both tab indexes to be 0.
        PrefsHelper.putBoolean("nowifi_autoplay", true);
        autoPlayVideo(0);
        ToastUtils.showToast(getString(R.string.wifi_network_allow));
    }

    @Override
    public void onSelect(int position) {
        CompositionBean composition = compositions.get(position);
        // Adds one to the comment count of the item at position and rebinds only that row with the
        // "comment" payload.
        composition.setCommentCount(composition.getCommentCount() + 1);
        adapter.notifyItemChanged(position, "comment");
    }

    /**
     * 电话状态监听
     */
    class PhoneCallListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Only ringing pauses the video; answering or hanging up only logs and does not resume
            // playback.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    // 暂停视频
                    LogUtils.logInfo("响铃了" + incomingNumber);
                    pauseCurrentVideo();
                    break;

                case TelephonyManager.CALL_STATE_OFFHOOK:
                    LogUtils.logInfo("接听了");
                    break;

                case TelephonyManager.CALL_STATE_IDLE:
                    LogUtils.logInfo("第一次或挂断了");
                    break;
            }
        }
    }
}
