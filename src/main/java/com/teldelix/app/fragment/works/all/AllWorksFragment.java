/*
 * Shows one category's works as a paged list with pull-to-refresh and load-more, and handles
 * per-row actions: play, follow, like, comment, share, favourite, report and download. It is the
 * view side of a presenter. User events call presenter methods, and the presenter answers through
 * showWorks, appendWorks, showPageFailure, showActionSuccess, showActionFailure and the download
 * callbacks. All of these handlers work on the shared compositions list and redraw rows through
 * the wrapping adapter. Position fields remember which row an action came from, so a later answer
 * updates that row.
 */
package com.teldelix.app.fragment.works.all;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.callback.MultiActionListener;
import com.teldelix.app.callback.SelectListener;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.model.WorksType;
import com.teldelix.app.ui.comment.CommentDialog;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.util.WxShare;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.progress.CircleProgressBar;
import com.teldelix.app.view.statusview.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllWorksFragment extends BaseFragment implements AllWorksView, AllWorksRecyclerViewAdapter.OnItemClickListener, MultiActionListener, SelectListener {

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.state_view)
    StateView mStateView;

    /**
     * Assigned only in setPresenter. Every user event and retry goes through it.
     */
    private AllWorksPresenter presenter;
    /**
     * Starts at 1, is reset to 1 by showWorks and goes up by one in appendWorks. The retry view
     * uses it to choose between a first load and a further page.
     */
    private int page = 1;
    /**
     * The inner adapter was built with this same list, so handlers change it in place and then
     * notify the wrapping adapter.
     */
    private List<CompositionBean> compositions;
    private WrapperAdapter adapter;
    private Context context;
    private Dialog progressDialog;
    /**
     * These row indices are saved when an action starts, because presenter answers and activity
     * results carry no position of their own.
     */
    private int clickedPosition;
    private int thumbUpPosition;
    private int concernPosition;
    private int shareIndex;
    private CommentDialog commentDialog;
    private Dialog shareDialog;
    /**
     * Set once a page returns fewer than five items or none. Only a pull-to-refresh clears it.
     */
    private boolean noMoreData;
    private String memberCode;
    /**
     * Cover image bytes sent along with both share methods.
     */
    byte[] imageData;
    /**
     * The category this page lists. Its column code, or failing that its class code, selects which
     * works are requested.
     */
    private WorksType worksType;
    /**
     * Passed, together with the cover URL, to loadUrlBitmapAsync when a share is tapped.
     */
    Handler handler = new Handler(new ImageBytesCallback(this));


    @Override
    public void onReportReason(String... item) {
        // The report dialog has to supply at least three values, which are passed on in order.
        presenter.reportComposition(item[0], item[1], item[2]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_works;
    }

    @Override
    protected void initData() {
        // Compared with each work's author code, so the share dialog can tell whether the viewer
        // owns the work.
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        // Reads the category that WorksFragment's pager stored under "object". A fragment created
        // without arguments fails here.
        worksType = getArguments().getParcelable("object");
        compositions = new ArrayList<>();
        // This fragment does not keep the new object. The presenter field is filled only by
        // setPresenter, and initViews calls the presenter, so setPresenter must have run by then.
        new AllWorksPresenterImpl(this);
    }

    @Override
    protected void initViews() {
        // The list stays hidden behind the loading view until showWorks has rows to show.
        AppUtils.hideView(mRefreshLayout);
        mStateView.showLoading();
        mStateView.setOnRetryClickListener(() -> {
            // A retry while page is still 1, as after a failed first load, repeats the first load.
            // Otherwise it asks for the current page number. Every request picks its filter the
            // same way: an empty column code sends the key "classCode" with the class code,
            // otherwise "columnCode" with the column code.
            if (page == 1) {
                presenter.refreshWorks(worksType.getInterfaces(), "", StringUtils.isEmpty(worksType.getColumnCode()) ? "classCode": "columnCode",
                        StringUtils.isEmpty(worksType.getColumnCode()) ? worksType.getClassCode() : worksType.getColumnCode());
            }else {
                presenter.loadWorks(page, worksType.getInterfaces(), "", StringUtils.isEmpty(worksType.getColumnCode()) ? "classCode": "columnCode",
                        StringUtils.isEmpty(worksType.getColumnCode()) ? worksType.getClassCode() : worksType.getColumnCode());
            }
        });
        // context is set in onAttach, so the fragment must be attached before initViews runs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context.getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        AllWorksRecyclerViewAdapter allWorksRecyclerViewAdapter = new AllWorksRecyclerViewAdapter(context, compositions);
        // All notifications below go to this wrapper, not to the inner adapter. The positions
        // passed are the same indices as in compositions.
        adapter = new WrapperAdapter(allWorksRecyclerViewAdapter);
        mRecyclerView.setAdapter(adapter);
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, null);
        mRecyclerView.addOnScrollListener(new LoadMoreListener());

        allWorksRecyclerViewAdapter.setOnItemClickListener(this);
        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        RefreshView refreshHeaderView = new RefreshView(context);
        refreshHeaderView.setArrowResource(R.drawable.arrowdown);
        mRefreshLayout.setHeaderView(refreshHeaderView);
        // First load of the category, using the same filter choice as the retry handler.
        presenter.refreshWorks(worksType.getInterfaces(), "", StringUtils.isEmpty(worksType.getColumnCode()) ? "classCode" : "columnCode",
                StringUtils.isEmpty(worksType.getColumnCode()) ? worksType.getClassCode() : worksType.getColumnCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with RESULT_OK are handled. Request code 273 matches the author page opened
        // from user_info, and 275 matches the player opened from cover_view in onItemChildClick.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 273) {
                // The author page returns the final follow state. The handlers apply it to every
                // row by the author at concernPosition, which was set when the page was opened.
                boolean concerned = data.getBooleanExtra("concerned", false);
                if (concerned) showActionSuccess("concerned", "");
                else showActionFailure("concerned", "");
            } else if (requestCode == 275) {
                CompositionBean temp = compositions.get(clickedPosition);
                // The player can change both the follow state and the like state of the clicked
                // row, so both action positions point at that row before the handlers run.
                thumbUpPosition = clickedPosition;
                concernPosition = clickedPosition;
                boolean concerned = data.getBooleanExtra("concerned", false);
                // The handlers run only when the follow state changed. For example, if true comes
                // back while isCancel is false, every row by that author is marked as followed.
                if (concerned != temp.isCancel()) {
                    if (concerned) showActionSuccess("concerned", "");
                    else showActionFailure("concerned", "");
                }
                int thumbUpCount = data.getIntExtra("thumbup", -1);
                // Example: the row shows 10 likes. If the player returns 11, success adds one and
                // marks the row liked. If it returns 9, failure removes one. If it returns 10,
                // nothing happens.
                if (thumbUpCount > temp.getThumbUpCount()) showActionSuccess("thumbup", "");
                else if (thumbUpCount < temp.getThumbUpCount()) showActionFailure("thumbup", "");
                // When the comment extra is absent, the current count is kept.
                temp.setCommentCount(data.getIntExtra("comment", temp.getCommentCount()));
                // The changes above land on one row, where merged payloads keep only the first, so
                // the row is bound in full.
                adapter.notifyItemChanged(clickedPosition);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onError(String msg) {
        LogUtils.logInfo("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25 - " + msg);
        // The dialog is closed and forgotten, so the next download builds a new one.
        DialogHelper.dismiss(progressDialog);
        progressDialog = null;
        ToastUtils.showCustomShortToast(getString(R.string.file_download_failure));
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.logInfo("\u6587\u4ef6\u4e0b\u8f7d\u4e2d...");
        // The first progress call only creates and shows the dialog. Later calls move its circle
        // bar to the given value.
        if (progressDialog == null) {
            progressDialog = DialogHelper.showTipDialog(context, progressDialog, context.getString(R.string.file_download));
            progressDialog.show();
        } else {
            ((CircleProgressBar) progressDialog.findViewById(R.id.tv_download_progress)).setProgress(progress);
        }
    }

    @Override
    public void appendWorks(List<CompositionBean> works) {
        // page advances even when the answer is empty.
        page++;
        if (!AppUtils.isListEmpty(works)) {
            compositions.addAll(works);
            adapter.notifyDataSetChanged();
            // A page with fewer than five items counts as the last one. With 3 items, noMoreData
            // is set and the end footer is shown; with 5 or more, load-more stays open.
            if (works.size() < 5) {
                noMoreData = true;
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
            }
        } else {
            noMoreData = true;
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
        }
    }

    /**
     * A failed first load shows retry in place of the list; a failed later page keeps the list and
     * shows the error footer.
     */
    @Override
    public void showPageFailure() {
        mRefreshLayout.finishRefreshing();
        if (compositions.isEmpty()) {
            AppUtils.hideView(mRefreshLayout);
            mStateView.showRetry();
        } else {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
        }
    }

    @Override
    public void onDestroyView() {
        // Answers to requests still running would reach unbound views.
        if (presenter != null) {
            presenter.release();
        }
        super.onDestroyView();
    }

    @Override
    public void showActionFailure(String action, String msg) {
        if ("thumbup".equals(action)) {
            // Reverses a like: clears the liked flag and removes one from the count. The "thumbup"
            // payload is passed with the change.
            CompositionBean temp = compositions.get(thumbUpPosition);
            temp.setDeleted(false);
            temp.setThumbUpCount(temp.getThumbUpCount() - 1);
            adapter.notifyItemChanged(thumbUpPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(action)) {
            // One author can appear on many rows, so every row whose author matches the one at
            // concernPosition is updated.
            String user = compositions.get(concernPosition).getAuthors().getMemberCode();
            for (int i = 0; i < compositions.size(); i++) {
                CompositionBean temp = compositions.get(i);
                if (user.equals(temp.getAuthors().getMemberCode())) {
                    temp.setCancel(false);
                    adapter.notifyItemChanged(i, "concerned");
                }
            }
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(action)) {
            LogUtils.logInfo(msg);
        } else if ("collected".equals(action)) {
            // Favourite answers use shareIndex, the row whose share dialog was opened.
            compositions.get(shareIndex).setDisable(false);
            ToastUtils.showCustomShortToast(msg);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(action)) {
            ToastUtils.showCustomShortToast(msg);
        }
    }

    public static AllWorksFragment newInstance(Bundle data) {
        // The bundle must hold the category under "object", because initData reads it from there.
        AllWorksFragment allWorksFragment = new AllWorksFragment();
        allWorksFragment.setArguments(data);
        return allWorksFragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setPresenter(AllWorksPresenter presenter) {
        // A null presenter throws here. start runs as soon as the presenter is stored.
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
        this.presenter.start();
    }

    @Override
    public void showWorks(List<CompositionBean> works) {
        // A refresh answer always resets paging, because it replaces the whole list.
        page = 1;
        mRefreshLayout.finishRefreshing();
        if (!AppUtils.isListEmpty(works)) {
            mStateView.showContent();
            AppUtils.showView(mRefreshLayout);
            // The list is cleared in place, so the inner adapter keeps the same list object.
            compositions.clear();
            compositions.addAll(works);
            adapter.notifyDataSetChanged();
            if (works.size() < 5) {
                noMoreData = true;
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
            } else {
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            }
        } else {
            // An empty answer hides the list and shows the empty view instead.
            AppUtils.hideView(mRefreshLayout);
            mStateView.showEmpty();
        }
    }

    @Override
    public void showActionSuccess(String action, String msg) {
        if ("thumbup".equals(action)) {
            CompositionBean temp = compositions.get(thumbUpPosition);
            // isDeleted acts as the liked flag here. Success sets it and adds one to the count.
            temp.setDeleted(true);
            temp.setThumbUpCount(temp.getThumbUpCount() + 1);
            adapter.notifyItemChanged(thumbUpPosition, "thumbup");
            EventBus.getDefault().post(new MessageEvent("update_mylike_list"));
        } else if ("concerned".equals(action)) {
            String user = compositions.get(concernPosition).getAuthors().getMemberCode();
            for (int i = 0; i < compositions.size(); i++) {
                CompositionBean temp = compositions.get(i);
                if (user.equals(temp.getAuthors().getMemberCode())) {
                    // Marks the author as followed on all of their rows. onItemChildClick reads
                    // this flag to choose the next follow request.
                    temp.setCancel(true);
                    adapter.notifyItemChanged(i, "concerned");
                }
            }
            EventBus.getDefault().post(new MessageEvent("update_user_info"));
        } else if ("transfer".equals(action)) {
            CompositionBean temp = compositions.get(shareIndex);
            // A completed share adds one to the share count of the row whose dialog was opened.
            temp.setShareCount(temp.getShareCount() + 1);
            adapter.notifyItemChanged(shareIndex, "transfer");
        } else if ("collected".equals(action)) {
            compositions.get(shareIndex).setDisable(true);
            ToastUtils.showCustomShortToast(msg);
            EventBus.getDefault().post(new MessageEvent("update_mycollection_list"));
        } else if ("tip_off".equals(action)) {
            ToastUtils.showCustomShortToast(getString(R.string.tipoff_success));
        }
    }

    @Override
    public void showCollectResult(String action, String msg) {
        LogUtils.logInfo(msg);
    }

    @Override
    public void showDownloaded(File file) {
        LogUtils.logInfo("\u6587\u4ef6\u4e0b\u8f7d\u6210\u529f - " + file.getAbsolutePath());
        DialogHelper.dismiss(progressDialog);
        progressDialog = null;
        // Registers the file with the media scanner so that other apps can see it.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        ToastUtils.showCustomShortToast(getString(R.string.file_download_success));
    }

    @Override
    public void onDownload(String urlPath) {
        // The local file name comes from the URL. If that file already exists in the download
        // folder, it is reported as downloaded and no new request is made.
        File file = new File(AppConfig.DOWNLOAD_PATH, FileUtils2.getFileName(urlPath));
        if (file.exists()) {
            ToastUtils.showCustomShortToast(getString(R.string.file_download_success));
        } else {
            presenter.downloadFile(urlPath);
        }
    }

    @Override
    public void onItemChildClick(View view, int position) {
        CompositionBean composition = compositions.get(position);
        String compositionCode = composition.getCompositionCode();
        String code = composition.getParentCompositionCode();
        // When the parent code is "0", the work's own code is used. Otherwise likes, comments and
        // shares target the parent code.
        if ("0".equals(code)) code = compositionCode;
        switch (view.getId()) {
            case R.id.cover_view:
                clickedPosition = position;
                Bundle data = new Bundle();
                data.putString("composition_code", composition.getCompositionCode());
                data.putBoolean("is_open_comment", false);
                // Opens the player with request code 275, so onActivityResult can sync follow,
                // like and comment state for this row.
                openActivityForResult(PlayerActivity.class, data, 275);
                break;
            case R.id.transfer_view:
                shareIndex = position;
                // The cover is fetched in the background through handler while the dialog opens.
                AppUtils.loadUrlBitmapAsync(composition.getCoverURL(), handler);
                showShareDialog(position, code);
                break;
            case R.id.user_info:
                concernPosition = position;
                Bundle data2 = new Bundle();
                data2.putString("author_member", composition.getAuthors().getMemberCode());
                openActivityForResult(OtherHomeActivity.class, data2, 273);
                break;
            case R.id.concern_view:
                concernPosition = position;
                String user = composition.getAuthors().getMemberCode();
                // The request sends the opposite of the current state: a row with isCancel false
                // sends 1, and a row with isCancel true sends 0.
                boolean concerned = !compositions.get(position).isCancel();
                int isCancel = concerned ? 1 : 0;
                presenter.setConcerned(user, isCancel);
                break;
            case R.id.thumbup_view:
                thumbUpPosition = position;
                boolean thumbUp = !composition.isDeleted();
                // Same inversion as follow: a row not yet liked (isDeleted false) sends 1.
                presenter.setThumbUp(code, thumbUp ? 1 : 0);
                break;
            case R.id.message_view:
                // The dialog gets this fragment and the row position. onSelect adds one to that
                // row's comment count.
                commentDialog = new CommentDialog(context, code, this, position, StringUtils.formatCount(compositions.get(position).getCommentCount()));
                commentDialog.show();
                break;
        }
    }

    @Override
    public void onShareToMoments(String... items) {
        // items must hold at least five entries. items[4] is recorded with the event.
        WxShare.shareVideo(items[1], items[2], items[3], imageData);
        presenter.recordEvent(items[4], "0009");
    }

    private void showShareDialog(final int position, String code) {
        CompositionBean composition = compositions.get(position);
        final boolean isDisabled = compositions.get(position).isDisable();
        // The viewer counts as the author only when the author's code equals memberCode, so a null
        // memberCode never matches. isDisable is passed as the favourite state.
        shareDialog = DialogHelper.showMediaActions(context, shareDialog, this,
                composition.getAuthors().getMemberCode().equals(memberCode), false, isDisabled,composition.getCompositionCode(),
                composition.getTitle(), composition.getPlayURL(), composition.getCoverURL(), code);
        shareDialog.show();
    }

    @Override
    public void onShareToFriends(String... items) {
        WxShare.shareCompositionMiniProgram(items[1], items[0], imageData);
        presenter.recordEvent(items[4], "0010");
    }

    @Override
    public void onToggleFavourite(String item, boolean isCollected) {
        // The request sends the reverse of the current state: an already collected work sends 0.
        boolean isChoose = !isCollected;
        presenter.setCollected(item, isChoose ? 1 : 0);
    }

    @Override
    public void onSelect(int position) {
        CompositionBean temp = compositions.get(position);
        // Adds one comment and redraws the row with only the "comment" payload.
        temp.setCommentCount(temp.getCommentCount() + 1);
        adapter.notifyItemChanged(position, "comment");
    }

    @Override
    public void onNotInterested(String... items) {
    }

    @Override
    public void initImmersionBar() {
    }


    class LoadMoreListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View view) {
            // After the last page, scrolling does nothing until a refresh clears noMoreData.
            if (noMoreData) {
                LogUtils.logInfo("the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            presenter.loadWorks(0, worksType.getInterfaces(), "", StringUtils.isEmpty(worksType.getColumnCode()) ? "classCode" : "columnCode",
                    StringUtils.isEmpty(worksType.getColumnCode()) ? worksType.getClassCode() : worksType.getColumnCode());
        }
    }

    private class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            // Paging is reopened before the request, so the previous end state does not block
            // load-more once new rows arrive.
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            noMoreData = false;
            presenter.refreshWorks(worksType.getInterfaces(), "", StringUtils.isEmpty(worksType.getColumnCode()) ? "classCode" : "columnCode",
                    StringUtils.isEmpty(worksType.getColumnCode()) ? worksType.getClassCode() : worksType.getColumnCode());
        }
    }
}
