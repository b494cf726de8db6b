/*
 * Feeds a RecyclerView with custom-background entries, showing each entry's cover, its review
 * status and, in edit mode, a checkbox. The row, its status area and its checkbox all share one
 * click path: a debounced listener calls this adapter's onClick, which reads the row position from
 * the view tag and hands view and position to the registered OnItemClickListener. The edit and
 * selection setters only change fields, so the caller has to notify the adapter before rows
 * redraw. A refresh that carries any payload redraws just the checkbox icon.
 */
package com.teldelix.app.ui.mine.customBackg;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.CustomBgBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.LogUtils;
import com.teldelix.app.util.StringUtils;

import java.util.List;

public class CustomBgAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private OnItemClickListener onItemClickListener = null;
    private final List<CustomBgBean> items;
    /**
     * Created on the first row that lacks a cover URL and then reused for every later such row.
     */
    private MediaMetadataRetriever retriever;
    /**
     * -1 matches no adapter position, so while it holds every row shows the unchecked icon.
     */
    private int selectedPosition = -1;
    /**
     * When false, every bound row's checkbox area is set to GONE.
     */
    private boolean editable;
    private final Context context;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @BindView(R.id.mCover)
        ImageView mCover;//背景封面图
        @BindView(R.id.mItemView)
        RelativeLayout mItemView;//布局
        @BindView(R.id.mExamineView)
        LinearLayout mExamineView;//审核状态布局
        @BindView(R.id.mExamineStatus)
        ImageView mExamineStatus;//审核状态logo
        @BindView(R.id.mExamineText)
        TextView mExamineText;//审核状态说明
        @BindView(R.id.mChooseBg)
        LinearLayout mChooseBg;//选框布局
        @BindView(R.id.mImgbox)
        ImageView mImgbox;//选框背景logo
    }

    public CustomBgAdapter(Context context, List<CustomBgBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {

        if (AppUtils.isListEmpty(items)) {
            return;
        }
        ViewHolder holder = (ViewHolder) viewholder;
        CustomBgBean item = items.get(position);

        // Without a cover URL, the file URL is opened with the shared retriever and the returned
        // frame becomes the cover; any exception is only logged, leaving the recycled row showing
        // whatever cover it last had.
        if (StringUtils.isEmpty(item.getCoverURL())) { //获取视频首帧图展示
            if (retriever == null) {
                retriever = new MediaMetadataRetriever();
            }
            try {
                String path = item.getX139Fileurl();
                retriever.setDataSource(path);
                holder.mCover.setImageBitmap(retriever.getFrameAtTime()); //获取第一帧图片
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        } else {
            ImageLoader.loadImage(context, item.getCoverURL(), holder.mCover);
        }

        // The status area shows only for entries with a data id; code Pass gets the approved icon
        // and text, Back the rejected ones, and any other value, null included, the pending ones.
        if (StringUtils.isEmpty(item.getX139Dataid())) { //无审核数据时不显示审核状态
            AppUtils.hideView(holder.mExamineView);
        } else {
            AppUtils.showView(holder.mExamineView);
            if ("Pass".equals(item.getX139Auditstatuscode())) { //Pass 审核通过
                holder.mExamineStatus.setImageResource(R.drawable.shape_examine_pass);
                holder.mExamineText.setText(context.getString(R.string.examine_pass));
            } else if ("Back".equals(item.getX139Auditstatuscode())) { //Back 驳回
                holder.mExamineStatus.setImageResource(R.drawable.shape_examine_back);
                holder.mExamineText.setText(context.getString(R.string.examine_failed));
            } else {
                holder.mExamineStatus.setImageResource(R.drawable.shape_examine_wait);
                holder.mExamineText.setText(context.getString(R.string.examining));
            }
        }

        // Tags carry the position at bind time so onClick can report the row; all three views
        // share this adapter as target, so the listener receives the clicked view to tell them
        // apart.
        holder.mItemView.setOnClickListener(new DebouncedClickListener(this));
        holder.mItemView.setTag(position);
        holder.mExamineView.setOnClickListener(new DebouncedClickListener(this));//点击审核状态
        holder.mExamineView.setTag(position);

        holder.mChooseBg.setVisibility(editable ? View.VISIBLE : View.GONE);
        // Example: with selectedPosition 2, row 2 shows the checked icon and every other row the
        // unchecked one.
        holder.mImgbox.setImageResource(selectedPosition == position ? R.mipmap.checked : R.mipmap.unchecked);
        holder.mChooseBg.setOnClickListener(new DebouncedClickListener(this));//选择封面
        holder.mChooseBg.setTag(position);
    }

    @Override
    public void onClick(View v) {
        // Clicks are dropped when no listener is registered; the tag is the Integer set during
        // binding, unboxed to the row's position.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_custom_background, parent, false);
        return new ViewHolder(view);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * An empty payload list means a full rebind; any non-empty list, whatever it holds, only swaps
     * the checkbox icon, so selection can change without reloading covers or status.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (AppUtils.isListEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.mImgbox.setImageResource(selectedPosition == position ? R.mipmap.checked : R.mipmap.unchecked);
        }
    }
}
