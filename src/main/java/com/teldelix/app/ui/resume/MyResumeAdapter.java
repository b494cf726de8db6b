/*
 * Displays resume rows from a list it shares with its owner and turns taps on six views of a row
 * into onItemClick calls that carry the row position. On every bind, onBindViewHolder fills a row
 * from the bean at that position. It also stores the position as the tag of each clickable view
 * and attaches a DebouncedClickListener built around this adapter. onClick reads the tag and
 * forwards the view and position to the single registered listener. The owner edits the list and
 * notifies, so rows rebind with fresh tags.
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
import com.teldelix.app.model.ResumeBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

public class MyResumeAdapter extends RecyclerView.Adapter implements ViewClickListener {

    /**
     * Stored by reference, so rows reflect the owner's edits once it notifies.
     */
    private List<ResumeBean> resumes;
    private final Context context;

    /**
     * At most one listener; clicks are dropped while it is null.
     */
    private MyResumeAdapter.OnItemClickListener listener = null;

    public MyResumeAdapter(Context context, List<ResumeBean> resumes) {
        this.context = context;
        this.resumes = resumes;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MyResumeAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return resumes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty, in which case getItemCount already returns 0.
        if (!AppUtils.isListEmpty(resumes)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            ResumeBean resumeBean = resumes.get(position);
            ImageLoader.loadCircleImage(context, resumeBean.getPhoto(), viewHolder.mAvatar);
            ImageLoader.loadRoundedImage(context, resumeBean.getCoverPicture(), 6, viewHolder.mCover);
            viewHolder.mUserName.setText(resumeBean.getX108Name());
            viewHolder.mTagText.setText(resumeBean.getX108Remark());
            viewHolder.mLookCount.setText(resumeBean.getX108Browsecount() + context.getString(R.string.look));
            viewHolder.mInterviewCount.setText(resumeBean.getInterviewCount() + context.getString(R.string.interview));
            viewHolder.mMore.setOnClickListener(new DebouncedClickListener(this));
            // The tag holds the position at bind time; onClick casts it back to int, so each
            // clickable view needs an Integer tag set here.
            viewHolder.mMore.setTag(position);
            viewHolder.mEditTag.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mEditTag.setTag(position);
            viewHolder.mCoverView.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mCoverView.setTag(position);
            // A new rounded background is created on every bind.
            viewHolder.mInfoView.setBackground(AppUtils.createRoundedStrokeDrawable(12, context.getResources().getColor(R.color.main), true, 0));
            viewHolder.mInfoView.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mInfoView.setTag(position);
            viewHolder.mLookCount.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mLookCount.setTag(position);
            viewHolder.mInterviewCount.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mInterviewCount.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The cast assumes the view is one of the clickable views tagged in onBindViewHolder.
            listener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout parameters but not attached; RecyclerView attaches
        // it itself.
        View target = LayoutInflater.from(context).inflate(R.layout.item_my_resume, parent, false);
        return new ViewHolder(target);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mAvatar)
        ImageView mAvatar;
        @BindView(R.id.mItemUserName)
        TextView mUserName;
        @BindView(R.id.mMore)
        ImageView mMore;
        @BindView(R.id.mEditTag)
        LinearLayout mEditTag;
        @BindView(R.id.mTagText)
        TextView mTagText;
        @BindView(R.id.mCover)
        ImageView mCover;
        @BindView(R.id.mCoverView)
        LinearLayout mCoverView;
        @BindView(R.id.mInterviewCount)
        TextView mInterviewCount;
        @BindView(R.id.mLookCount)
        TextView mLookCount;
        @BindView(R.id.mInfoView)
        LinearLayout mInfoView;

        public ViewHolder(View target) {
            super(target);
            // Binding in the constructor fills the annotated fields once per holder; later binds
            // only change their contents.
            ButterKnife.bind(this, target);
        }

    }

}
