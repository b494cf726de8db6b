/*
 * Shows the member's custom background videos in a two-column grid and uploads a locally picked
 * video through the VOD upload client. Three lists share state: localList holds picked files not
 * yet uploaded, serverList collects the paged server results, and displayList is what the adapter
 * renders (local items then server items, or only local items in edit mode). Paging runs on
 * pageIndex: pull-to-refresh resets it to 1, and scrolling or the footer loads later pages until
 * hasNoMore is set. An upload first asks the server for credentials in uploadVideo, then
 * startUpload hands them to the client through a VodUploadCallback; saveBackground sends the
 * resulting videoId and, on success, drops the uploaded item from localList. Each of the four
 * requests signs its parameter map with AppUtils.signStringParams and registers its subscription
 * through addDisposable.
 */
package com.teldelix.app.ui.mine.customBackg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.gyf.immersionbar.ImmersionBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.previewlibrary.GPreviewBuilder;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseActivity;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.helper.GridSpanSizeLookup;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.CustomBgBean;
import com.teldelix.app.model.UserViewInfo;
import com.teldelix.app.net.api.ApiClient;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils3;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.RefreshView;
import com.teldelix.app.view.statusview.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义背景
 */
public class CustomBgActivity extends BaseActivity implements CustomBgAdapter.OnItemClickListener {
    /**
     * Request code that onActivityResult matches to recognise the video picker's result.
     */
    private static final int REQUEST_CODE_GET_VIDEO = 512;

    @BindView(R.id.title_bar)
    LinearLayout mTitleBar;
    @BindView(R.id.back_to_pre)
    RelativeLayout mBackToPre;
    @BindView(R.id.back)
    ImageView mBack;
    @BindView(R.id.text_cancel)
    TextView mCancel;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.title_right_text)
    TextView mTitlerRight;
    @BindView(R.id.all_item)
    LinearLayout mAllItem;

    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.background_upload)
    LinearLayout mBgUpload;
    @BindView(R.id.state_view)
    StateView mStateView;
    @BindView(R.id.empty_view)
    LinearLayout mEmptyView;

    /**
     * Page number of the last requested page. It starts at 0 so that the first ++pageIndex in
     * initEvents asks for page 1. The loadPage callbacks read this field, not their parameter, so
     * they see its value at response time.
     */
    private int pageIndex;
    /**
     * End-of-list threshold: a page after the first that returns fewer than 6 items sets
     * hasNoMore.
     */
    private int pageSize = 6;

    private WrapperAdapter wrapperAdapter;
    private CustomBgAdapter adapter;
    private GridLayoutManager gridLayoutManager;

    private String memberCode;
    private String token;
    /**
     * Checked by LoadMoreScrollListener; only RefreshListener sets it back to false.
     */
    private boolean hasNoMore;//当数据全部加载或加载失败后，置为true，不可加载更多

    /**
     * Server items accumulated across pages; cleared only when page 1 returns data.
     */
    private List<CustomBgBean> serverList;
    /**
     * Picked videos, newest at index 0; an item leaves this list only when saveBackground
     * succeeds.
     */
    private List<CustomBgBean> localList;
    /**
     * The list handed to CustomBgAdapter. It is rebuilt from the two lists above, except that a
     * new pick is inserted directly at index 0.
     */
    private List<CustomBgBean> displayList;
    /**
     * Preview entries that parallel displayList by index; rebuilt only when its size differs from
     * displayList's.
     */
    private List<UserViewInfo> previewList;

    /**
     * Index into displayList captured when an upload starts; saveBackground later uses it to find
     * the bean to remove. -1 means nothing selected.
     */
    private int selectedPosition = -1;

    // 点播上传
    VODUploadClientImpl uploadClient;

    // 使用Handler处理UI操作
    Handler handler = new Handler(new UploadMessageHandler(this));
    /**
     * Created by the first uploadVideo call; showUploadFailed dismisses it and sets it to null.
     */
    Dialog loadingDialog;
    private String fileName;
    /**
     * Set from the credential response; saveBackground sends it as fileUrl and refreshUploadAuth
     * sends it as videoID.
     */
    private String videoId;
    /**
     * True only while the credential request from uploadVideo is pending; both of its callbacks
     * reset it.
     */
    private boolean uploading;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_bg;
    }

    @Override
    protected void initData() {
        memberCode = PrefsHelper.getStringOrNull("memberCode");
        token = PrefsHelper.getStringOrNull("token");
        serverList = new ArrayList<>();
        localList = new ArrayList<>();
        displayList = new ArrayList<>();
        previewList = new ArrayList<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Files over 104857600 bytes (100 MiB), as reported by File.length(), are refused with a
        // toast. An accepted file becomes a bean holding only its local path, inserted at index 0
        // of both displayList and localList so the newest pick shows first.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_GET_VIDEO) {
            Uri uri = data.getData();
            String filePath = FileUtils3.getFilePath(this, uri);
            LogUtils.logInfo(filePath);
            String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
            long fileSize = new File(filePath).length();
            if (fileSize <= 104857600L) {
                CustomBgBean bean = new CustomBgBean();
                bean.setX139Fileurl(filePath);
                displayList.add(0, bean);
                localList.add(0, bean);
                wrapperAdapter.notifyDataSetChanged();
                AppUtils.hideView(mEmptyView);
                AppUtils.showView(mAllItem);
            } else {
                ToastUtils.showToast(getString(R.string.limit_siaze));
            }
        }
    }


    //保存自定义背景
    final void saveBackground() {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("fileName", "未命名");
        params.put("fileUrl", videoId);
        params.put("token", token);

        // The signature is computed over params before "sign" is added, so it covers exactly the
        // four fields above.
        Map<String, String> finalParams = new HashMap<>();
        finalParams.putAll(params);
        finalParams.put("sign", AppUtils.signStringParams(params));

        addDisposable(ApiClient.getInstance().saveBackground(finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("保存背景 - "+result.getCode() + result.getMessage());
                    // Success needs both code 20000 and the flag; any other result is only logged.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        setEditMode(false);
                        ToastUtils.showToast(getString(R.string.wait_refresh));
                        // This must run before displayList.clear() below, because it finds the
                        // bean through displayList. selectedPosition indexes displayList as it was
                        // when the upload started, which was the edit-mode list of local items.
                        localList.remove(displayList.get(selectedPosition));

                        displayList.clear();
                        // With nothing left in either list, the empty view replaces the grid;
                        // otherwise the list is rebuilt as local items followed by server items.
                        if (AppUtils.isListEmpty(serverList) && AppUtils.isListEmpty(localList)) {
                            AppUtils.showView(mEmptyView);
                            AppUtils.hideView(mAllItem);
                        } else {
                            displayList.addAll(localList);
                            displayList.addAll(serverList);
                        }

                        // Clears the selection and the selectable state so the adapter drops its
                        // edit-mode rendering.
                        adapter.setSelectedPosition(-1);
                        adapter.setEditable(false);
                        wrapperAdapter.notifyDataSetChanged();
                    } else {
                        LogUtils.logInfo(result.getMessage());
                    }
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    //刷新上传信息
    final void refreshUploadAuth() {
        //请求阿里云自定义背景上传凭证
        Map<String, String> params = new HashMap<>();
        // Requests a new upload credential for the current videoId and resumes the client with it.
        // This needs uploadClient to have been created by startUpload.
        params.put("memberCode", memberCode);
        params.put("videoID", videoId);
        params.put("token", token);

        Map<String, String> finalParams = new HashMap<>();
        finalParams.putAll(params);
        finalParams.put("sign", AppUtils.signStringParams(params));

        addDisposable(ApiClient.getInstance().refreshUploadInfo(finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("刷新上传信息 - "+result.getCode() + result.getMessage());
                    if (result.getCode() == 20000 && result.isFlag()) {
                        //刷新上传凭证
                        uploadClient.resumeWithAuth(result.getData().getUploadAuth());
                    } else {
                        LogUtils.logInfo(result.getMessage());
                    }
                }, throwable -> {
                    LogUtils.logInfo(throwable.getMessage());
                }));
    }

    @OnClick({R.id.back_to_pre, R.id.title_right_text, R.id.background_upload})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.back_to_pre:
                // mBack is visible only outside edit mode, so here it exits the screen. In edit
                // mode the same button acts as cancel: it restores the local-plus-server list and
                // clears the selection.
                if (mBack.getVisibility() == View.VISIBLE) {
                    finish();
                } else {
                    setEditMode(false);
                    displayList.clear();
                    displayList.addAll(localList);
                    displayList.addAll(serverList);
                    adapter.setSelectedPosition(-1);
                    adapter.setEditable(false);
                    wrapperAdapter.notifyDataSetChanged();
                }
                break;

            case R.id.background_upload:
                // Edit mode lists only local items, so it needs at least one picked video; the
                // grid then shows localList alone with selection enabled.
                if (AppUtils.isListEmpty(localList)) {
                    ToastUtils.showToast(getString(R.string.add_less_than_one));
                    return;
                }

                setEditMode(true);

                displayList.clear();
                displayList.addAll(localList);
                adapter.setSelectedPosition(-1);
                adapter.setEditable(true);
                wrapperAdapter.notifyDataSetChanged();
                break;

            case R.id.title_right_text:
                // The right title text is also the mode switch: setEditMode shows the add label
                // outside edit mode and the complete label inside it. Comparing the text therefore
                // chooses between picking a new video and uploading the selected one.
                if (getString(R.string.add).equals(mTitlerRight.getText().toString())) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("video/*");
                    // CATEGORY_OPENABLE limits the picker to content that can be opened as a
                    // stream, which FileUtils3 then resolves to a path.
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivityForResult(intent, REQUEST_CODE_GET_VIDEO);
                } else {
                    //阿里云上传
                    selectedPosition = adapter.getSelectedPosition();
                    // The adapter position indexes displayList, which in edit mode holds only
                    // local items, so the path read below is a local file. Pull-to-refresh, which
                    // edit mode turned off, is turned back on here.
                    if (selectedPosition != -1) {
                        mRefreshLayout.setEnableRefresh(true);
                        uploadVideo(displayList.get(selectedPosition).getX139Fileurl());
                    } else {
                        ToastUtils.showToast(getString(R.string.choose_less_than_one));
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //释放上传资源
        if (uploadClient != null) {
            // clearFiles drops the files queued on the client before the reference is released.
            uploadClient.clearFiles();
        }
        uploadClient = null;
        super.onDestroy();
        handler = null;
    }

    /**
     * Switches only the chrome: refresh is disabled in edit mode, the right label changes, the
     * back icon and cancel text swap, and the upload button is hidden. Callers rebuild displayList
     * and the adapter state themselves.
     */
    private void setEditMode(boolean isEditMode) {
        mRefreshLayout.setEnableRefresh(!isEditMode);

        mTitlerRight.setText(getString(isEditMode ? R.string.complete : R.string.add));
        AppUtils.hideView(isEditMode ? mBack : mCancel);
        AppUtils.showView(isEditMode ? mCancel : mBack);
        mBgUpload.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
    }

    @Override
    public void onItemClick(View view, int position) {
        CustomBgBean bean = displayList.get(position);
        switch (view.getId()) {
            case R.id.mChooseBg:
                // Both the old and the new cell are notified so that the previous selection is
                // cleared. The payload makes RecyclerView pass it to onBindViewHolder for a
                // partial bind instead of a full rebind.
                int oldPosition = adapter.getSelectedPosition();
                adapter.setSelectedPosition(position);
                wrapperAdapter.notifyItemChanged(oldPosition, 1);
                wrapperAdapter.notifyItemChanged(position, 1);
                break;

            case R.id.mItemView:
                // A missing cover URL becomes "" so that each displayList index keeps a matching
                // previewList entry.
                if(previewList.size() != displayList.size()){
                    previewList.clear();
                    for (CustomBgBean customBgBean : displayList) {
                        previewList.add(new UserViewInfo(StringUtils.isEmpty(customBgBean.getCoverURL()) ? "" : customBgBean.getCoverURL()));
                    }
                }
                // Only items with a cover URL open the previewer, starting at their own index.
                // Bounds are measured first so the viewer can animate from the thumbnail on
                // screen.
                if (!StringUtils.isEmpty(bean.getCoverURL())) {
                    updatePreviewBounds(gridLayoutManager.findFirstVisibleItemPosition());

                    GPreviewBuilder previewBuilder = GPreviewBuilder.from(this);
                    previewBuilder.setData(previewList);
                    previewBuilder.setSingleFling(false);
                    previewBuilder.setCurrentIndex(position);
                    previewBuilder.setFullscreen(true);
                    previewBuilder.setDrag(true);
                    previewBuilder.start();
                }
                break;

            case R.id.mExamineView:
                // Only items whose audit status code is "Back" open the result page, which gets
                // the cover and the audit info.
                if ("Back".equals(bean.getX139Auditstatuscode())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cover_pic", bean.getCoverURL());
                    bundle.putString("reason", bean.getX139Auditinfo());
                    openActivityWithExtras(ExamineResultActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Stores the on-screen rectangle of each cell's mCover, from the first visible position to the
     * end of previewList. A cell with no view gets an empty Rect. Example: first visible 2 and 5
     * entries gives updates for 2, 3 and 4, while 0 and 1 keep their earlier bounds.
     */
    private void updatePreviewBounds(int firstVisiblePosition) {
        for (int i = firstVisiblePosition; i < previewList.size(); i++) {
            View view = gridLayoutManager.findViewByPosition(i);
            Rect bounds = new Rect();
            if (view != null) {
                ImageView thumbView = view.findViewById(R.id.mCover);
                //找到imageView，并将它的bounds告知Rect
                thumbView.getGlobalVisibleRect(bounds);
            }
            previewList.get(i).setBounds(bounds);
        }
    }

    /**
     * The lambdas below see the pageIndex parameter where the name is bare, and the field where
     * they write this.pageIndex.
     */
    private void loadPage(final int pageIndex) {
        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("pageNo", "" + pageIndex);
        params.put("pageSize", "" + pageSize);
        params.put("token", token);

        Map<String, String> finalParams = new HashMap<>();
        finalParams.putAll(params);
        finalParams.put("sign", AppUtils.signStringParams(params));

        addDisposable(ApiClient.getInstance().fetchCustomBackgrounds(finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    LogUtils.logInfo("自定义列表 - "+result.getCode() + result.getMessage());
                    // Called before the result is checked so the refresh header collapses on every
                    // outcome.
                    mRefreshLayout.finishRefreshing();
                    if (result.getCode() == 20000 && result.isFlag()) {
                        List<CustomBgBean> customBgBeans = result.getData();
                        if (!AppUtils.isListEmpty(customBgBeans)) {
                            mStateView.showContent();
                            AppUtils.showView(mAllItem);
                            // Page 1 replaces the server data: displayList restarts with the local
                            // items, and the page is appended after them. Later pages only append.
                            if (this.pageIndex == 1) {
                                serverList.clear();
                                displayList.clear();

                                if (!AppUtils.isListEmpty(localList) ) {
                                    displayList.addAll(localList);
                                }
                            }
                            serverList.addAll(customBgBeans);
                            displayList.addAll(customBgBeans);

                            // Example: page 2 returning 4 items gives 4 < 6 and ends paging. A
                            // short page 1 does not set hasNoMore.
                            if (customBgBeans.size() < pageSize && pageIndex != 1) {
                                //没有更多内容
                                hasNoMore = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
                            }

                            wrapperAdapter.notifyDataSetChanged();
                        } else {
                            // An empty page 1 still shows any local items, and the empty view
                            // otherwise; an empty later page ends paging.
                            if (this.pageIndex == 1) {
                                mStateView.showContent();
                                if (!AppUtils.isListEmpty(localList)) {
                                    displayList.clear();
                                    displayList.addAll(localList);
                                    wrapperAdapter.notifyDataSetChanged();
                                } else {
                                    AppUtils.hideView(mAllItem);
                                    AppUtils.showView(mEmptyView);
                                }

                            } else {
                                hasNoMore = true;
                                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
                            }
                        }
                    } else {
                        LogUtils.logInfo(result.getMessage());
                        // A failed page 1 shows the retry state. A failed later page sets
                        // hasNoMore, which stops scroll loading, and shows the network-error
                        // footer, whose click retries the same page.
                        if (this.pageIndex == 1) {
                            mStateView.showRetry();
                            AppUtils.hideView(mAllItem);
                        } else {
                            hasNoMore = true;
                            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                        }
                    }
                }, throwable -> {
                    LogUtils.logThrowable(throwable);
                    mRefreshLayout.finishRefreshing();
                    if (this.pageIndex == 1) {
                        mStateView.showRetry();
                        AppUtils.hideView(mAllItem);
                    } else {
                        hasNoMore = true;
                        FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
                    }
                }));
    }

    /**
     * Queues the file with the given title, a fixed description, an empty tag list and processing
     * turned on. startUpload calls this between init and start.
     */
    private void addUploadFile(String title, String filePath) {
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(title);
        vodInfo.setDesc("上传自定义背景");
        vodInfo.setIsProcess(true);
        List<String> list = new ArrayList<>();
        vodInfo.setTags(list);
        uploadClient.addFile(filePath, vodInfo);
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
    protected void initImmersionBar() {
        // Pads the title bar below the status bar and uses dark status bar icons to suit a light
        // header.
        ImmersionBar.with(this)
                .titleBar(mTitleBar)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initEvents() {
        mTitleText.setText(getString(R.string.mine_bg));
        // onClicked compares against this label to tell that the screen is not in edit mode.
        mTitlerRight.setText(getString(R.string.add));
        GradientDrawable uploadNormal = AppUtils.createRoundedStrokeDrawable(3, getResources()
                .getColor(R.color.pay_return_coupon), true, 0);
        GradientDrawable uploadPressed = AppUtils.createRoundedStrokeDrawable(3, getResources()
                .getColor(R.color.login_account_bg_press), true, 0);
        // Both backgrounds are state drawables built from a normal and a pressed GradientDrawable.
        mTitlerRight.setBackground(AppUtils.createStateDrawable(uploadNormal, uploadPressed));

        GradientDrawable backgroundNormal = AppUtils.createRoundedStrokeDrawable(0, getResources()
                .getColor(R.color.white), true, 0);
        GradientDrawable backgroundPressed = AppUtils.createRoundedStrokeDrawable(0, getResources()
                .getColor(R.color.general_text_eee), true, 0);
        mBgUpload.setBackground(AppUtils.createStateDrawable(backgroundNormal, backgroundPressed));

        // The grid stays hidden behind the loading state until the first page responds.
        AppUtils.hideView(mAllItem);
        mStateView.showLoading();

        // Retry reloads the current pageIndex without incrementing it.
        mStateView.setOnRetryClickListener(() -> loadPage(pageIndex));

        adapter = new CustomBgAdapter(activity, displayList);
        wrapperAdapter = new WrapperAdapter(adapter);
        mRecyclerView.setAdapter(wrapperAdapter);
        adapter.setOnItemClickListener(this);

        gridLayoutManager = new GridLayoutManager(this, 2);
        // The span lookup gets the wrapper adapter and the span count (2), so positions are
        // resolved against the wrapped list.
        gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(
                (WrapperAdapter) mRecyclerView.getAdapter(),
                gridLayoutManager.getSpanCount()));
        mRecyclerView.setLayoutManager(gridLayoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        FooterUtils.setFooterState(activity, mRecyclerView, FooterView.FooterState.Normal,
                new LoadMoreClickListener());
        mRecyclerView.addOnScrollListener(new LoadMoreScrollListener());

        mRefreshLayout.setOnRefreshListener(new RefreshListener());
        RefreshView headerView = new RefreshView(activity);
        headerView.setArrowResource(R.drawable.ic_arrow_refresh);
        mRefreshLayout.setHeaderView(headerView);

        // Turns pageIndex from 0 into 1 for the first request.
        loadPage(++pageIndex);
    }

    /**
     * Reloads pageIndex without incrementing it, because a failed load-more had already
     * incremented it.
     */
    class LoadMoreClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadPage(pageIndex);
        }
    }

    /**
     * Restarts paging from page 1 and re-allows load-more.
     */
    class RefreshListener extends RefreshListenerAdapter {
        @Override
        public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Normal);
            hasNoMore = false;
            pageIndex = 1;
            loadPage(pageIndex);
        }
    }

    /**
     * Increments the page before loading; does nothing once hasNoMore is set.
     */
    class LoadMoreScrollListener extends BaseScrollListener {
        @Override
        public void onLoadMore(View currentView) {
            if (hasNoMore) {
                LogUtils.logDebug("the data is empty...");
                return;
            }
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            loadPage(++pageIndex);
        }
    }

    //上传自定义背景
    private void uploadVideo(final String filePath) {
        // Blocks a second credential request while one is pending. The flag clears when the
        // credentials arrive, not when the file upload finishes.
        if (uploading) {
            return;
        }
        // The tip dialog is created and shown only when none exists; later uploads reuse it
        // without calling show() again.
        if (loadingDialog == null) {
            loadingDialog = DialogHelper.showTipDialog(activity, loadingDialog, activity.getString(R.string.uploading_video));
            loadingDialog.show();
        }
        uploading = true;
        //请求阿里云自定义背景上传凭证
        fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        // Drops the extension: "clip.mp4" gives the title "clip". A name without a '.' is used
        // as it is.
        final int dotIndex = fileName.lastIndexOf(".");
        final String title = dotIndex == -1 ? fileName : fileName.substring(0, dotIndex);

        Map<String, String> params = new HashMap<>();
        params.put("memberCode", memberCode);
        params.put("title", title);
        params.put("fileName", fileName);
        // Marks the upload for the background category on the server.
        params.put("compositionClassCode", "background");
        params.put("token", token);

        Map<String, String> finalParams = new HashMap<>();
        finalParams.putAll(params);
        finalParams.put("sign", AppUtils.signStringParams(params));

        addDisposable(ApiClient.getInstance().fetchUploadInfo(finalParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    uploading = false;
                    LogUtils.logInfo("请求上传凭证 - "+result.getCode() + result.getMessage());
                    // On success, videoId is kept for saveBackground and refreshUploadAuth, and
                    // the credentials and address start the client. Any failure closes the dialog
                    // and shows a toast.
                    if (result.getCode() == 20000 && result.isFlag()) {
                        videoId = result.getData().getVideoId();
                        startUpload(result.getData().getUploadAuth(), result.getData().getUploadAddress()
                                , title, filePath);
                    } else {
                        LogUtils.logInfo(result.getMessage());
                        showUploadFailed();
                    }
                }, throwable -> {
                    uploading = false;
                    LogUtils.logInfo(throwable.getMessage());
                    showUploadFailed();
                }));
    }

    /**
     * Setting the dialog to null lets the next uploadVideo create and show a fresh one.
     */
    private void showUploadFailed() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        ToastUtils.showToast(getString(R.string.microshot_upload_faild));
    }

    /**
     * The client is created once and reused. Each call re-initialises it with a new
     * VodUploadCallback carrying these credentials, queues the file, then starts it, in that
     * order.
     */
    private void startUpload(String anth, String address, String title, String filePath) {
        if (uploadClient == null) {
            uploadClient = new VODUploadClientImpl(this);
            // 设置断点续传
            uploadClient.setRecordUploadProgressEnabled(true);
        }
        VodUploadCallback vodUploadCallback = new VodUploadCallback(this, anth, address);
        uploadClient.init(vodUploadCallback);
        addUploadFile(title, filePath);
        uploadClient.start();
    }


}
