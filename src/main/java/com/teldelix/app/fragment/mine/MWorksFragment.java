/*
 * Shows a paged list of one member's video works in a RecyclerView and handles the actions on each
 * item: download, cancel download or upload, toggle public status, crop, play and delete. Taps go
 * to the presenter, which answers through showWorks, appendWorks, onOperationSucceeded,
 * onItemOperationFailed and showDownloadProgress. Those callbacks update the works list and notify
 * the wrapped adapter with string payloads. The works list and childCounts stay index-aligned,
 * holding one short-video count per work. Flags such as pendingConfirm and cropRequested carry
 * intent from a dialog or download to the callback that finishes it.
 */
package com.teldelix.app.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.aliyun.demo.crop.AliyunVideoCropActivity;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.base.BaseScrollListener;
import com.teldelix.app.callback.ConfirmCancelListener;
import com.teldelix.app.callback.PositionListener;
import com.teldelix.app.config.AppConfig;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.helper.FileNameComparator;
import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.model.MyWorksBean;
import com.teldelix.app.model.ShortVideoBean;
import com.teldelix.app.ui.play.PlayerActivity;
import com.teldelix.app.ui.play.ShortPlayerActivity;
import com.teldelix.app.ui.resume.CreateResumeActivity;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DialogHelper;
import com.teldelix.app.util.FileUtils2;
import com.teldelix.app.util.FooterUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.view.FooterView;
import com.teldelix.app.view.statusview.StateView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MWorksFragment extends BaseFragment implements MyWorksView,
        MyWorksRecyclerViewAdapter.OnItemClickListener,
        MyWorksRecyclerViewAdapter.OnItemChildClickListener,
        ConfirmCancelListener, PositionListener {

    /**
     * Messages posted to this handler are processed by an UploadHandlerCallback built around this
     * fragment.
     */
    Handler handler = new Handler(new UploadHandlerCallback(this));
    @BindView(R.id.rv_mine_works)
    RecyclerView mRecyclerView;
    @BindView(R.id.stv)
    StateView mStateView;
    /**
     * Set in onAttach and used to build the adapter, layout manager, footer and dialogs.
     */
    private Context context;
    MyWorksPresenter presenter;
    /**
     * The adapter is built on this same list in initViews, so every change to it must be followed
     * by a notify call on wrapperAdapter.
     */
    List<MyWorksBean> works;
    WrapperAdapter wrapperAdapter;
    /**
     * Becomes true once a load returns fewer than 5 items or none; LoadMoreListener then stops
     * requesting pages.
     */
    private boolean noMoreData;
    private VODUploadClient uploadClient;
    private Dialog overwriteDialog;
    private Dialog choiceDialog;
    private Dialog confirmDialog;
    private VideoDisplayMode cropMode = AliyunVideoCropActivity.SCALE_CROP;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;
    /**
     * Reset to 1 by showWorks and incremented by each appendWorks call. Both retry handlers use it
     * to pick a full refresh (when 1) or a page load.
     */
    private int pageIndex = 1;
    /**
     * Item whose download waits on the overwrite dialog; confirm() reads it when pendingConfirm is
     * false.
     */
    private int currentPosition;
    /**
     * Item sent to the crop screen; onActivityResult uses it to find its short-video count and
     * notify its row.
     */
    private int editPosition;
    boolean isUploading;
    private String ownMemberCode;
    private String authorMember;
    /**
     * Shared dialog callbacks use this to tell a delete confirmation (true) from a
     * download-overwrite confirmation (false).
     */
    private boolean pendingConfirm;
    /**
     * Set by onOptionChosen and used by confirm() to delete the chosen work.
     */
    private int selectedPosition;

    /**
     * Maps work index to its number of short videos; editing is refused once a work has 3.
     */
    private SparseArray<Integer> childCounts = new SparseArray<>();

    @Override
    public void cancel() {
        // Cancelling an overwrite needs no action, so only the pending delete is dropped.
        if (pendingConfirm) {
            pendingConfirm = false;
        }
    }

    @Override
    public void confirm() {
        if (pendingConfirm) {
            // The size check skips the delete if the list shrank below the chosen index while the
            // dialog was open.
            if (works.size() > selectedPosition) {
                presenter.deleteWork(selectedPosition, works.get(selectedPosition).getX010Compositioncode());
            }
            pendingConfirm = false;
        } else {//下载
            // Overwrite path: the row is marked as a download with progress 0 before the existing
            // file is fetched again.
            works.get(currentPosition).setUpload(false);
            works.get(currentPosition).setProgress(0);
            presenter.downloadVideo(currentPosition, works.get(currentPosition).getX010downloadLink(), works.get(currentPosition).getX010Compositioncode());
            wrapperAdapter.notifyItemChanged(currentPosition, "download_start");
        }
    }

    @Override
    public void onRequestError(String method, String message) {
        LogUtils.logInfo(method + " - " + message);
    }

    /**
     * Footer retry: shows the loading footer, then repeats either the first-page refresh or the
     * page load, depending on pageIndex.
     */
    class RetryClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {//重试
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
            int worksType = getArguments().getInt("mine_works_type");
            String author = getArguments().getString("author_member");
            if (pageIndex == 1) {
                presenter.refreshList(worksType, author);
            } else {
                presenter.loadPage(worksType, pageIndex, author);
            }
        }
    }


    @Override
    protected void initData() {
        works = new ArrayList<>();
        // The constructed presenter is not kept here; the presenter field is assigned only in
        // setPresenter.
        new MyWorksPresenterImpl(this);
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(MWorksFragment.this);
        ownMemberCode = PrefsHelper.getString("memberCode");
    }

    @Override
    protected void initViews() {
        final int worksType = getArguments().getInt("mine_works_type");
        authorMember = getArguments().getString("author_member");
        mStateView.setLoadingResource(R.layout.layout_view_loading);
        mStateView.setEmptyResource(R.layout.layout_view_empty);
        mStateView.setRetryResource(R.layout.layout_network_error);
        mStateView.showLoading();
        // Full-screen retry uses the same rule as RetryClickListener: refresh while pageIndex is
        // 1, otherwise reload the current page.
        mStateView.setOnRetryClickListener(() -> {
            if (pageIndex == 1) {
                presenter.refreshList(worksType, authorMember);
            } else {
                presenter.loadPage(worksType, pageIndex, authorMember);
            }
        });
        // The list stays hidden behind the loading view until showWorks or onLoadError shows it.
        AppUtils.hideView(mRecyclerView);//先将其隐藏
        MyWorksRecyclerViewAdapter myWorksRecyclerViewAdapter = new MyWorksRecyclerViewAdapter(context, works);
        wrapperAdapter = new WrapperAdapter(myWorksRecyclerViewAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(wrapperAdapter);
        myWorksRecyclerViewAdapter.setOnItemClickListener(this);
        myWorksRecyclerViewAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(layoutManager);
        FooterUtils.setFooterState(context, mRecyclerView, FooterView.FooterState.Normal, new RetryClickListener());
        mRecyclerView.addOnScrollListener(new LoadMoreListener());
        // The first load; its result arrives in showWorks, or in onLoadError on failure.
        presenter.refreshList(worksType, authorMember);
    }

    /**
     * Set when editing needs a download first, so the successful download result can open the crop
     * screen; cleared once that happens or when a plain download starts.
     */
    private boolean cropRequested;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3001 is the request code this class passes when it starts the crop activity.
        if (requestCode == 3001) {
            if (resultCode == Activity.RESULT_OK) {
                LogUtils.logInfo(data.getExtras().getString("crop_path"));
                LogUtils.logInfo(data.getExtras().getLong("duration") / 1000 + " s");
                LogUtils.logInfo(data.getExtras().getString("file_path"));
                String cropPath = data.getExtras().getString("crop_path");
                // Keeps the directory with its trailing slash; for example "/x/y/clip.mp4" gives
                // "/x/y/".
                String targetPath = cropPath.substring(0, cropPath.lastIndexOf("/") + 1);
                File[] files = new File(targetPath).listFiles();
                // Arrays.asList wraps the array without copying, so sorting shortVideos also
                // reorders files.
                List<File> shortVideos = Arrays.asList(files);
                if (files.length > 1) {
                    Collections.sort(shortVideos, new FileNameComparator());
                }
                // Existing shorts of the edited work; combined with the files now in the crop
                // folder, the total may not exceed 3.
                int childCount = childCounts.get(editPosition);
                // 超过3个短视频时删除多出的一个
                if (childCount + files.length > 3) {
                    // Example: childCount 2 and two files in the folder give 4 > 3, so the
                    // second-to-last file in name order is deleted; the row is refreshed only if
                    // the delete succeeds.
                    boolean delete = shortVideos.get(files.length - 2).delete();
                    if (delete) {
                        wrapperAdapter.notifyItemChanged(editPosition, "edit_complete");
                    }
                } else {
                    wrapperAdapter.notifyItemChanged(editPosition, "edit_complete");
                }
            }
        }
    }

    /**
     * Requests the next page when the scroll listener reports the end of the list, unless
     * noMoreData is set.
     */
    class LoadMoreListener extends BaseScrollListener {

        @Override
        public void onLoadMore(View view) {
            if (noMoreData) {
                LogUtils.logDebug("the data is empty...");
            } else {
                int worksType = getArguments().getInt("mine_works_type");
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.Loading);
                presenter.loadPage(worksType, 0, authorMember);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Stops the upload client and drops dialog references before unbinding from EventBus and
     * cancelling presenter requests, so no late callback touches released views.
     */
    @Override
    public void onDestroyView() {
        if (uploadClient != null) {
            uploadClient.clearFiles();
            uploadClient = null;
        }
        overwriteDialog = null;
        choiceDialog = null;
        confirmDialog = null;
        EventBus.getDefault().unregister(MWorksFragment.this);
        presenter.cancelRequests();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread. The first switch maps the message to 0 only when its hash code
     * matches the case label and its text equals "update_myworks_list"; a hash match with other
     * text falls through to default and becomes -1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        String message = messageEvent.getMessage();
        int hashcode = message.hashCode();
        switch (hashcode) {
            case -158034531:
                if (message.equals("update_myworks_list")) {
                    hashcode = 0;
                    break;
                }
            default:
                hashcode = -1;
                break;
        }
        switch (hashcode) {
            case 0:
                int worksType = getArguments().getInt("mine_works_type");
                // Only a list of works type 1 reloads on this event, and it passes an empty author
                // code.
                if (worksType == 1) {
                    presenter.refreshList(getArguments().getInt("mine_works_type"), "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * With nothing loaded yet the full-screen retry view is shown; otherwise the list stays
     * visible and only the footer shows the network error.
     */
    @Override
    public void onLoadError(String message) {
        if (works.isEmpty()) {//加载失败
            AppUtils.hideView(mRecyclerView);
            mStateView.showRetry();
        } else {
            AppUtils.showView(mRecyclerView);
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.NetWorkError);
        }
    }

    /**
     * Returns true, after a toast, when the position is past the end of works; every click handler
     * calls it first to avoid an index error.
     */
    private boolean cannotDownload(int position) {
        if (position >= works.size()) {
            ToastUtils.showToast(getString(R.string.cannot_download));
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the clicked view's id; the same guard covers every action, not only downloads.
     */
    @Override
    public void onItemClick(View view, int position) {
        if (cannotDownload(position)) return;
        switch (view.getId()) {
            case R.id.mine_works_download://下载
                cropRequested = false;
                currentPosition = position;
                MyWorksBean mworks = works.get(position);
                String composition = mworks.getX010Compositioncode();
                File file = new File(AppConfig.DOWNLOAD_DIR, composition + ".mp4");
                // An existing local copy opens the overwrite dialog, and confirm() then starts the
                // download; otherwise the download starts at once.
                if (file.exists()) {
                    overwriteDialog = DialogHelper.showTitledConfirm(context, overwriteDialog, MWorksFragment.this, getString(R.string.video_file_exist));
                    overwriteDialog.show();
                } else {
                    works.get(position).setUpload(false);
                    presenter.downloadVideo(position, mworks.getX010downloadLink(), composition);
                    wrapperAdapter.notifyItemChanged(position, "download_start");
                }
                break;
            case R.id.mine_works_download_cancel://取消下载或上传
                MyWorksBean cancelledWork = works.get(position);
                String com = cancelledWork.getX010Compositioncode();
                // The isUpload flag on the work decides whether the running transfer is a download
                // or an upload.
                if (!cancelledWork.isUpload()) {//取消下载
                    presenter.cancelDownload(position, com + ".mp4");
                    works.get(position).setProgress(0);
                    wrapperAdapter.notifyItemChanged(position, "download_end");
                } else {//取消上传
                    isUploading = false;
                    if (uploadClient != null) {
                        List<UploadFileInfo> fileList = uploadClient.listFiles();
                        int index = -1;
                        for (int i = 0; i < fileList.size(); i++) {
                            // An upload file is matched when the first tag of its VOD info equals
                            // the item position as text; the first match is cancelled.
                            if (fileList.get(i).getVodInfo().getTags().get(0).equals(position + "")) {
                                index = i;
                                break;
                            }
                        }
                        if (index != -1) {
                            uploadClient.cancelFile(index);
                        }
                    }
                    wrapperAdapter.notifyItemChanged(position, "download_end");
                }
                break;
            case R.id.mine_item_layout:     //点击事件的埋点
                String code = works.get(position).getX010Compositioncode();
                Bundle bundle = new Bundle();
                bundle.putString("composition_code", code);
                bundle.putBoolean("is_open_comment", false);
                openActivity(PlayerActivity.class, bundle);
                break;
            case R.id.mine_works_publish:
                MyWorksBean myWorks = works.get(position);
                String id = myWorks.getX010Compositioncode();
                // The flag sent is the reverse of the current state: 0 sends "1", and any other
                // value sends "0".
                String flag = myWorks.getX010Ispublic() == 0 ? "1" : "0";
                presenter.publishWork(position, id, flag);
                break;
            case R.id.mine_works_editor:
                int count = childCounts.get(position);
                // A work that already has 3 or more short videos cannot be edited further.
                if (count >= 3) {
                    LogUtils.logInfo(String.valueOf(childCounts.get(position)) + " ====");
                    ToastUtils.showToast(getString(R.string.enough_video));
                } else {
                    editPosition = position;
                    cropRequested = true;
                    MyWorksBean editedWork = works.get(position);
                    String editedCode = editedWork.getX010Compositioncode();
                    String fileName = editedCode + ".mp4";
                    File videoFile = new File(AppConfig.DOWNLOAD_DIR, fileName);
                    // With a local copy the crop screen opens now; without one the video is
                    // downloaded first, and cropRequested makes the download result open the crop
                    // screen.
                    if (videoFile.exists()) {
                        Intent intent = new Intent(getActivity(), AliyunVideoCropActivity.class);
                        intent.putExtra("video_path", AppConfig.DOWNLOAD_DIR + fileName);
                        intent.putExtra("video_resolution", 3);
                        intent.putExtra("crop_mode", cropMode);
                        intent.putExtra("video_quality", VideoQuality.HD);
                        intent.putExtra("video_gop", 250);
                        intent.putExtra("video_bitrate", 0);
                        intent.putExtra("video_framerate", 30);
                        intent.putExtra("video_ratio", 2);
                        intent.putExtra("min_crop_duration", 10000);
                        intent.putExtra("action", 0);
                        intent.putExtra("video_codec", videoCodec);
                        intent.putExtra("crop_use_gpu", false);
                        startActivityForResult(intent, 3001);
                    } else {
                        editedWork.setUpload(false);
                        presenter.downloadVideo(position, editedWork.getX010downloadLink(), editedCode);
                        wrapperAdapter.notifyItemChanged(position, "download_start");
                    }
                }
                break;
            case R.id.mine_works_more://操作
                // Offers create-resume and delete; the chosen index comes back through
                // onOptionChosen.
                choiceDialog = DialogHelper.showListDialog(context, choiceDialog, MWorksFragment.this,
                        position, new String[]{getString(R.string.create_resume), getString(R.string.delete_the_works)});
                choiceDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * The args must contain "mine_works_type" and "author_member", which initViews and the load
     * handlers read.
     */
    public static MWorksFragment newInstance(Bundle args) {
        MWorksFragment instance = new MWorksFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_works;
    }

    @Override
    public void showWorks(List<MyWorksBean> temp) {
        pageIndex = 1;//下拉加载，恢复page值
        noMoreData = false;
        works.clear();
        childCounts.clear();
        if (!AppUtils.isListEmpty(temp)) {//加载成功，抑或数据不够
            mStateView.showContent();
            AppUtils.showView(mRecyclerView);
            LogUtils.logInfo(temp.size() + " - size");
            // Works of any author other than the logged-in member are flagged with setNoMe.
            if (!authorMember.equals(ownMemberCode)) {
                for (MyWorksBean works : temp) {
                    works.setNoMe(true);
                }
            }
            works.addAll(temp);
            wrapperAdapter.notifyDataSetChanged();
            // A page of fewer than 5 items is taken as the last one.
            if (temp.size() < 5) {
                noMoreData = true;
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
            }
            //设置每个item所含short的个数
            for (int i = 0; i < temp.size(); i++) {
                List<ShortVideoBean> videoBeans = temp.get(i).getChildList();
                int count = AppUtils.isListEmpty(videoBeans) ? 0 : videoBeans.size();
                // Keys are added in ascending order, which is the order SparseArray.append
                // expects.
                childCounts.append(i, count);
            }
        } else {//加载完成，并没有数据
            noMoreData = true;
            AppUtils.hideView(mRecyclerView);
            mStateView.showEmpty();
        }
    }

    @Override
    public void appendWorks(List<MyWorksBean> temp) {
        pageIndex++;
        if (!AppUtils.isListEmpty(temp)) {
            LogUtils.logInfo(temp.size() + " - size");
            if (!authorMember.equals(ownMemberCode)) {
                for (MyWorksBean works : temp) {
                    works.setNoMe(true);
                }
            }
            int insertStart = works.size();
            works.addAll(temp);
            wrapperAdapter.notifyItemRangeInserted(insertStart, temp.size());
            if (temp.size() < 5) {
                noMoreData = true;
                FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
            }
            // While the two structures stay aligned, childCounts.size() equals the works count
            // before this page, so the new counts continue at the right indexes.
            int startPosition = childCounts.size();
            for (int i = 0; i < temp.size(); i++) {
                List<ShortVideoBean> videoBeans = temp.get(i).getChildList();
                int count = AppUtils.isListEmpty(videoBeans) ? 0 : videoBeans.size();
                childCounts.append(startPosition + i, count);
            }
        } else {
            noMoreData = true;
            FooterUtils.updateFooterState(mRecyclerView, FooterView.FooterState.TheEnd);
        }
    }

    @Override
    public void setPresenter(MyWorksPresenter presenter) {
        // The presenter is started as soon as it is attached.
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
        this.presenter.start();
    }

    @Override
    public void onOperationSucceeded(int position, String result, String message) {
        if (result.equals("publish_composition")) {
            MyWorksBean myWorksBean = works.get(position);
            // Flips 1 to 0 and any other value to 1, matching the flag sent from onItemClick.
            myWorksBean.setX010Ispublic(myWorksBean.getX010Ispublic() == 1 ? 0 : 1);
            wrapperAdapter.notifyItemChanged(position, "publish_composition");
        } else if (result.equals("4")) {
            ToastUtils.showToast(getString(R.string.download_sucessfully));
            works.get(position).setProgress(0);
            wrapperAdapter.notifyItemChanged(position, "download_end");
            String cover = works.get(position).getX010Compositioncode() + ".mp4";
            String src = AppConfig.DOWNLOAD_DIR + cover;
            String des = AppConfig.ALBUM_DIR + cover;
            // On a successful copy into the album folder, the media scanner is asked to index the
            // new file so it shows up in galleries.
            boolean copied = FileUtils2.copyFile(src, des);
            if (copied) {
                MediaScannerConnection.scanFile(context, new String[]{des},
                        null, null);
            }
            // The download was started by an edit request, so the crop screen opens with the same
            // settings as in onItemClick.
            if (cropRequested) {
                Intent intent = new Intent(getActivity(), AliyunVideoCropActivity.class);
                intent.putExtra("video_path", src);
                intent.putExtra("video_resolution", 3);
                intent.putExtra("crop_mode", cropMode);
                intent.putExtra("video_quality", VideoQuality.HD);
                intent.putExtra("video_gop", 250);
                intent.putExtra("video_bitrate", 0);
                intent.putExtra("video_framerate", 30);
                intent.putExtra("video_ratio", 2);
                intent.putExtra("min_crop_duration", 10000);
                intent.putExtra("action", 0);
                intent.putExtra("video_codec", videoCodec);
                intent.putExtra("crop_use_gpu", false);
                startActivityForResult(intent, 3001);
                cropRequested = false;
            }
        } else if (result.equals("add_short_works")) {
            isUploading = false;
            works.get(position).setUpload(false);
            wrapperAdapter.notifyItemChanged(position, "download_end");
            //删除缓存视频
            File file = new File(AppConfig.CACHE_DIR + works.get(position).getX010Compositioncode() + File.separator, message);
            if (file.exists()) {
                file.delete();
            }
            // The list is reloaded, with an empty author code, so the new short video appears.
            presenter.refreshList(getArguments().getInt("mine_works_type"), "");
            ToastUtils.showToast(getString(R.string.video_uploaded_successfully));
        } else if (result.equals("delete")) {
            ToastUtils.showToast(message);
            // The counts after the removed index are shifted down. Example: with 4 works, deleting
            // index 1 leaves 3; the loop copies counts 2 and 3 into keys 1 and 2, then key 3 is
            // removed.
            works.remove(position);
            for (int i = position; i < works.size(); i++) {
                childCounts.put(i, childCounts.get(i + 1));
            }
            childCounts.remove(works.size());
            wrapperAdapter.notifyItemRemoved(position);
        }
    }

    @Override
    public void onItemOperationFailed(int position, String method, String message) {
        // "6" marks a failed download; a message containing "cancel" (in any case) shows the
        // cancelled toast instead of the error toast.
        if (method.equals("6")) {
            works.get(position).setProgress(0);
            wrapperAdapter.notifyItemChanged(position, "download_end");
            ToastUtils.showToast(getString(message != null && message.toLowerCase().contains("cancel") ? R.string.cancel_download : R.string.download_error));
            LogUtils.logError("下载失败 - " + message);
        } else if (method.equals("publish_composition")) {
            ToastUtils.showToast(message);
        } else if (method.equals("add_short_works")) {
            isUploading = false;
            works.get(position).setUpload(false);
            wrapperAdapter.notifyItemChanged(position, "download_end");
            ToastUtils.showToast(getString(R.string.upload_video_fail));
            LogUtils.logError("上传失败 - " + message);
        } else if (method.equals("delete")) {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void showDownloadProgress(int position, int progress) {
        works.get(position).setProgress(progress);
        // Rows are redrawn only below 100; at 100 the value is stored but no redraw is requested
        // here.
        if (progress < 100) {
            wrapperAdapter.notifyItemChanged(position, "progress_update");
        }
    }

    public void onEmptyAction() {
        //此接口暂不实现逻辑
    }

    @Override
    public void onItemChildClick(View view, int groupPosition, int childPosition) {
        if (cannotDownload(groupPosition)) return;
        switch (view.getId()) {
            case R.id.card_short_video:
            case R.id.works_upload:
                MyWorksBean works = this.works.get(groupPosition);
                ShortVideoBean bean = works.getAllList().get(childPosition);
                Bundle bundle = new Bundle();
                if (StringUtils.isEmpty(bean.getX066Compositioncode())) {
                    bundle.putBoolean("is_uploaded", false);
                    bundle.putString("composition_code", works.getX010Compositioncode());
                    bundle.putString("composition_class_code", works.getX010Compositionclasscode());
                    bundle.putString("cover_pic", works.getX010Coverpicture());
                } else {
                    bundle.putBoolean("is_uploaded", true);
                }
                bundle.putString("title", works.getX010Title());
                bundle.putSerializable("object", bean);
                // True when the list belongs to a member other than the logged-in one.
                bundle.putBoolean("other_short_works", !authorMember.equals(ownMemberCode));
                openActivityForResult(ShortPlayerActivity.class, bundle, 0x111);
                break;
        }
    }

    @Override
    public void onOptionChosen(int tag, int position) {
        LogUtils.logInfo(tag + " ====== " + position);
        selectedPosition = position;
        switch (tag) {
            case 0://制作简历
                Bundle bundle = new Bundle();
                bundle.putString("composition_code", works.get(position).getX010Compositioncode());
                bundle.putString("cover_pic", works.get(position).getX010Coverpicture());
                openActivity(CreateResumeActivity.class, bundle);
                break;
            case 1://删除
                pendingConfirm = true;
                confirmDialog = DialogHelper.showTitledConfirm(context, confirmDialog, this, getString(R.string.confirm_delete));
                confirmDialog.show();
                break;
        }
    }

}
