/*
 * Renders interview entries as RecyclerView rows and reports row taps through OnItemClickListener.
 * onCreateViewHolder inflates the item layout and lets ButterKnife fill the holder.
 * onBindViewHolder writes the entry's text fields, its formatted begin time and a done or waiting
 * status, and stores the row position as the row view's tag. The adapter receives the click
 * through DebouncedClickListener and reads that tag back in onClick before calling the listener.
 * The list is shared with the caller, so outside changes to it show up after a notify call.
 */
package com.teldelix.app.ui.resume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.InterviewBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;

import java.util.List;

/**
 * @description：我的面试日程适配器
 */
public class InterviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewClickListener {
    private final Context context;
    /**
     * The same list instance the caller owns. getItemCount reads its size, so it must not be null.
     */
    private List<InterviewBean> interviews;
    // 点击监听
    private OnItemClickListener itemClickListener = null;

    public InterviewAdapter(Context context, List<InterviewBean> interviewBeans) {
        this.context = context;
        this.interviews = interviewBeans;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return interviews.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, final int position) {
        if (AppUtils.isListEmpty(interviews)) return;

        ViewHolder viewHolder = (ViewHolder) v;

        InterviewBean interviewBean = interviews.get(position);
        viewHolder.mCompanyName.setText(interviewBean.getX116Partnercode());
        viewHolder.mInterviewRemark.setText(interviewBean.getX116Remark());
        viewHolder.mInterviewTime.setText(DateUtils.formatTimestamp(interviewBean.getX116Begintime(), DateUtils.cnDatePattern));

        // Status depends only on whether the end time has passed; the begin time is only
        // displayed.
        boolean isPast = DateUtils.isPast(interviewBean.getX116Endtime());
        viewHolder.mInterviewStatus.setText(isPast ? context.getString(R.string.status_done) : context.getString(R.string.status_wait));

        // Each bind attaches a new debounced wrapper, replacing the one on a recycled row. Because
        // the tag carries the position, one listener, this adapter, serves every row.
        viewHolder.mItemView.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mItemView.setTag(Integer.valueOf(position));
    }

    @Override
    public void onClick(View view) {
        if (this.itemClickListener != null) {
            // The tag holds the boxed Integer set at bind time, so a row tagged 3 reports position
            // 3.
            final int position = (int) view.getTag();
            this.itemClickListener.onItemClick(view, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with the parent but with attachToRoot set to false gives the row the parent's
        // layout params and leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_interview, viewGroup, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.company_icon)
        ImageView mCompanyIcon;
        @BindView(R.id.company_name)
        TextView mCompanyName;
        @BindView(R.id.interview_status)
        TextView mInterviewStatus;
        @BindView(R.id.remark_content)
        TextView mInterviewRemark;
        @BindView(R.id.interview_time)
        TextView mInterviewTime;
        @BindView(R.id.interview_item_wrapper)
        LinearLayout mItemView;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    // 创建点击监听
    public interface OnItemClickListener {
        void onItemClick(View view, final int position);
    }
}
