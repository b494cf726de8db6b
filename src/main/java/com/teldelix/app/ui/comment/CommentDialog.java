/*
 * Bottom-sheet dialog that shows a work's comments in a two-level list, loads them page by page
 * and lets the user like a comment, reply to it or open the commenter's profile. Construction runs
 * initView, which registers with EventBus, creates a CommentPresenterImpl that hands itself back
 * through setPresenter, starts the count and first-page requests, and then builds the views and
 * the adapter. The presenter answers through the CommentView methods on the main thread, and a
 * comment_send event from the input dialog is forwarded to presenter.sendComment. parentPosition
 * and childPosition remember which row a like was for until its response arrives, and dismiss
 * clears the adapter and presenter so that late responses are ignored.
 */
package com.teldelix.app.ui.comment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.teldelix.app.R;
import com.teldelix.app.event.MessageEvent;
import com.teldelix.app.callback.SelectListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.util.ToastUtils;
import com.teldelix.app.model.CommentBean;
import com.teldelix.app.model.CommentChildBean;
import com.teldelix.app.model.SingleComment;
import com.teldelix.app.ui.mine.OtherHomeActivity;
import com.teldelix.app.view.LoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommentDialog extends BottomSheetDialog implements CommentView, CommentExpandableRecyclerViewAdapter.OnChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.comments_count)
    TextView mCommentCount;
    @BindView(R.id.comment_frame)
    LinearLayout mCommentFrame;
    @BindView(R.id.comment_close)
    ImageView mCommentClose;

    public Context context;

    /**
     * Backing list handed to the adapter. showComments replaces its contents and appendComments
     * adds to them, and the click handlers index it with the adapter positions they receive.
     */
    private List<MultiItemEntity> comments;

    /**
     * Set by setPresenter during the constructor and nulled by dismiss; the response handlers
     * check it before using it.
     */
    private CommentPresenter presenter;
    private CommentExpandableRecyclerViewAdapter adapter;

    private InputDialog inputDialog;

    /**
     * commentCount is the text last shown in the header, which showCommentCount compares against
     * to skip repeat updates. compositionCode identifies the work that every request asks about.
     */
    private String commentCount, compositionCode;

    private SelectListener callback;

    /**
     * position is the caller's index, passed back to callback after a comment is sent.
     * parentPosition and childPosition record the row of the last like so that onActionSuccess can
     * update it.
     */
    private int position, parentPosition, childPosition;

    /**
     * All setup happens in initView, so every field it reads, such as compositionCode and
     * commentCount, has to be assigned first.
     */
    public CommentDialog(final Context context, String compositionCode, SelectListener callback, int position, String commentCount) {
        super(context, R.style.BottomSheetDialog);
        this.context = context;
        this.compositionCode = compositionCode;
        this.callback = callback;
        this.position = position;
        this.commentCount = commentCount;
        initView();
    }

    /**
     * Builds the view the adapter shows when there are no comments, resetting the label's top
     * margin and centring it both ways. The cast requires tv's parent in recyclerview_empty_layout
     * to be a FrameLayout, and the method must run after ButterKnife.bind because it reads
     * mRecyclerView's parent.
     */
    private View createEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.recyclerview_empty_layout, (ViewGroup) mRecyclerView.getParent(), false);
        TextView tv = view.findViewById(R.id.tv_empty);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tv.getLayoutParams();
        lp.topMargin = 0;
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        tv.setLayoutParams(lp);
        tv.setText(R.string.nodata_comments);
        return view;
    }

    private void initView() {
        // Paired with the unregister in dismiss; onMyEvent receives comment_send events only while
        // the dialog is registered.
        EventBus.getDefault().register(this);

        // The instance is not kept here. Its constructor calls setPresenter, which stores it in
        // presenter, so this line must run before the two calls below.
        new CommentPresenterImpl(this);

        comments = new ArrayList<>();

        // Both requests are made before the views exist. Their results are delivered later on the
        // main thread, after initView has built the adapter.
        presenter.loadCommentCount(compositionCode);
        presenter.loadFirstPage(compositionCode);

        View view = LayoutInflater.from(context).inflate(R.layout.comment_dialog_bottom, null);
        ((RelativeLayout) view.findViewById(R.id.comment_top))
                .setBackground(AppUtils.createRoundedDrawable(10, context.getResources().getColor(R.color.white)));
        // The sheet height is two thirds of the screen height; for example, a 1920 px screen gives
        // 1280 px.
        view.setLayoutParams(new ViewGroup.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, getScreenHeight(getContext()) * 2 / 3));
        setContentView(view);
        setCanceledOnTouchOutside(true);
        ButterKnife.bind(this, view);

        // The caller's raw count text is shown until showCommentCount delivers the server count.
        // "0" shows the none_comment text instead of a number.
        mCommentCount.setText("0".equals(commentCount) ? context.getString(R.string.none_comment) : String.format(context.getString(R.string.count_comment), commentCount));

        Window win = getWindow();
        win.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        win.getAttributes();
        // The keyboard raised by the input dialog neither resizes nor pans this sheet.
        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        win.setWindowAnimations(R.style.dialog_enter_anim);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);

        adapter = new CommentExpandableRecyclerViewAdapter(comments);
        adapter.setLoadMoreView(new LoadMoreFooter());
        adapter.setEmptyView(createEmptyView());
        // Requests the next page when the list reaches the footer. presenter is null after
        // dismiss, so nothing is sent then.
        adapter.setOnLoadMoreListener(() -> {
            if (presenter != null) presenter.loadNextPage(compositionCode);
        });
        // Tapping a row replies to it, using the commenter's name in the hint and the row's dataid
        // as the parent comment id. The cast treats the tapped row as a CommentBean.
        adapter.setOnItemClickListener((adapter, view1, pos) -> {
            String username = ((CommentBean) comments.get(pos)).getCommentorname();
            String commentId = ((CommentBean) comments.get(pos)).getDataid();
            showInputDialog(context.getString(R.string.reply) + context.getString(R.string.comment_colon) + username, commentId);
        });
        adapter.setOnChildClickListener(this);
        mRecyclerView.setAdapter(adapter);

        // The write box starts a top-level comment, so the parent id is empty.
        mCommentFrame.setOnClickListener(v -> {
            showInputDialog(context.getString(R.string.write_comment), "");
        });
        mCommentClose.setOnClickListener(v -> {
            if (isShowing()) {
                dismiss();
            }
        });
    }

    /**
     * Handles clicks from the adapter. childPos -1 means the parent row at parentPos; any other
     * value is the index of a reply in that parent's getChilds().
     */
    @Override
    public void onChildClick(View v, int parentPos, int childPos) {
        switch (v.getId()) {
            case R.id.comment_thumbup:
                // Saved before the request so onActionSuccess can find the row. The second thumbUp
                // argument, 0 for a parent and 1 for a reply, comes back as position to tell which
                // bean to update. A row already liked (isThumbUp not 0) only gets a toast.
                this.parentPosition = parentPos;
                if (childPos == -1) {
                    CommentBean bean = (CommentBean) comments.get(parentPos);
                    if (bean.getIsThumbUp() == 0) {
                        presenter.thumbUp(bean.getDataid(), 0);
                    } else {
                        ToastUtils.showToast(context.getString(R.string.cant_repeat_opt));
                    }
                } else {
                    this.childPosition = childPos;
                    CommentChildBean bean = ((CommentBean) comments.get(parentPos)).getChilds().get(childPos);
                    if (bean.getIsThumbUp() == 0) {
                        presenter.thumbUp(bean.getDataid(), 1);
                    } else {
                        ToastUtils.showToast(context.getString(R.string.cant_repeat_opt));
                    }
                }
                break;
            case R.id.comment_picture:
            case R.id.comment_nickname:
                LogUtils.logInfo("去其他人首页");
                // Both the avatar and the name open OtherHomeActivity with the commenter's code
                // under author_member. The code is taken from the reply when childPos is not -1.
                Bundle bundle = new Bundle();
                if (childPos == -1) {
                    bundle.putString("author_member", ((CommentBean) comments.get(parentPos)).getCommentor());
                } else {
                    bundle.putString("author_member", ((CommentBean) comments.get(parentPos)).getChilds().get(childPos).getCommentor());
                }
                Intent intent = new Intent(context, OtherHomeActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
            // The reply area of a parent row answers the parent comment.
            case R.id.comment_reply_area: {
                String name = ((CommentBean) comments.get(parentPos)).getCommentorname();
                String id = ((CommentBean) comments.get(parentPos)).getDataid();
                showInputDialog(context.getString(R.string.reply) + context.getString(R.string.comment_colon) + name, id);
                break;
            }
            // These views on a reply row answer that reply, so the reply's own dataid becomes the
            // parent id.
            case R.id.comment_nickname_tilte:
            case R.id.comment_first_catalog: {
                String name = ((CommentBean) comments.get(parentPos)).getChilds().get(childPos).getCommentorname();
                String id = ((CommentBean) comments.get(parentPos)).getChilds().get(childPos).getDataid();
                showInputDialog(context.getString(R.string.reply) + context.getString(R.string.comment_colon) + name, id);
                break;
            }
        }
    }

    /**
     * A new InputDialog is made on every call, replacing the reference to the previous one. The
     * keyboard is asked to show as it opens.
     */
    private void showInputDialog(String hint, String commentId) {
        inputDialog = new InputDialog(getContext(), hint, commentId);
        inputDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
    }

    /**
     * Unregisters from EventBus and drops adapter, presenter and callback. Responses still in
     * flight then hit the null checks in onActionSuccess, showComments and appendComments and do
     * nothing.
     */
    @Override
    public void dismiss() {
        EventBus.getDefault().unregister(this);
        adapter = null;
        if (inputDialog != null) inputDialog = null;
        presenter = null;
        callback = null;
        super.dismiss();
    }

    /**
     * For a like, position 0 updates the parent at parentPosition and any other value updates the
     * reply at childPosition, marking it liked and adding one to its count (for example, 4 becomes
     * 5). For a sent comment it notifies the caller and reloads the count and first page. The
     * presenter clears its loading flag before calling here, so loadFirstPage is not skipped.
     */
    @Override
    public void onActionSuccess(String status, int position, String message) {
        if (adapter == null || presenter == null) return;
        if ("comment_thumbup".equals(status)) {
            if (position == 0) {
                CommentBean bean = (CommentBean) comments.get(parentPosition);
                bean.setIsThumbUp(1);
                bean.setThumbupcount(bean.getThumbupcount()+1);
            } else {
                CommentChildBean bean = ((CommentBean) comments.get(parentPosition)).getChilds().get(childPosition);
                bean.setIsThumbUp(1);
                bean.setThumbupcount(bean.getThumbupcount()+1);
            }
            adapter.notifyDataSetChanged();
        } else if ("comment_send".equals(status)) {
            if (callback != null) callback.onSelect(this.position);
            presenter.loadCommentCount(compositionCode);
            presenter.loadFirstPage(compositionCode);
        }
    }

    /**
     * Called from CommentPresenterImpl's constructor. onComplete makes the presenter read
     * memberCode and token before any request is built.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void setPresenter(CommentPresenter presenter) {
        Preconditions.checkNotNull(presenter);
        this.presenter = presenter;
        this.presenter.onComplete();
    }

    /**
     * Returns the pixel height of the default display.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * Replaces the list with page one. Fewer than 5 items, the presenter's page size, means there
     * are no more pages, and loadMoreEnd(true) ends loading with the end view gone. An empty page
     * keeps the current rows and only ends loading.
     */
    @Override
    public void showComments(List<CommentBean> list) {
        if (adapter == null) return;
        if (!AppUtils.isListEmpty(list)) {
            comments.clear();
            comments.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.size() < 5) {
                adapter.loadMoreEnd(true);
            } else {
                adapter.loadMoreComplete();
            }
        } else adapter.loadMoreEnd();
    }

    /**
     * Adds a later page to the end. On a short page loadMoreEnd is called without true, unlike in
     * showComments.
     */
    @Override
    public void appendComments(List<CommentBean> list) {
        if (adapter == null) return;
        if (!AppUtils.isListEmpty(list)) {
            comments.addAll(list);
            adapter.notifyDataSetChanged();
            if (list.size() < 5) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        } else adapter.loadMoreEnd();
    }

    /**
     * Delivered on the main thread. A comment_send event carries a SingleComment whose comment id
     * and text are posted for this work; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent message) {
        switch (message.getAction()) {
            case "comment_send":
                SingleComment single = (SingleComment) message.getData();
                presenter.sendComment(
                        single.getCommentId(),
                        compositionCode, single.getContent());
                break;
        }
    }

    /**
     * Formats the count with StringUtils.formatCount and updates the header only when that text
     * differs from what is shown. A count of 0 shows the none_comment text.
     */
    @Override
    public void showCommentCount(int count) {
        String countString = StringUtils.formatCount(count);
        if (!commentCount.equals(countString)) {
            mCommentCount.setText(count == 0 ? context.getString(R.string.none_comment) :
                    String.format(context.getString(R.string.count_comment), countString));
            commentCount = countString;
        }
    }

    @Override
    public void onActionInfo(String status, int position, String message) {
        LogUtils.logInfoWithTag("LogUtil", status, message);
    }

    /**
     * Only failed sends show a toast; failed likes are just logged.
     */
    @Override
    public void onActionError(String status, int position, String message) {
        LogUtils.logInfoWithTag("LogUtil", status, message);
        if ("comment_send".equals(status)) ToastUtils.showToast(context.getString(R.string.request_failure));
    }

}
