/*
 * Shows either thumb-up or comment notifications with a single row layout, and listType, fixed at
 * construction, decides which. The two constructors differ in argument order. One sets only the
 * thumb-up list and the other sets only the comment list, so the other list stays null.
 * getItemCount and onBindViewHolder both branch on listType == 2, so the type has to match the
 * constructor used. Each row's avatar area and whole item use this adapter as their debounced
 * click handler with the position as tag, and onClick forwards the view and position to the
 * listener.
 */
package com.teldelix.app.ui.message;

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
import com.teldelix.app.common.AccountUtils;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.MessageComment;
import com.teldelix.app.model.MessageThumbup;
import com.teldelix.app.ui.comment.emoticon.EmoticonFilter;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

import sj.keyboard.widget.EmoticonsEditText;

/**
 * ThumbupCommentData Adapter
 *
 */

public class MsgThumbupCommentRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    /**
     * 2 shows the thumb-up list, anything else the comment list
     */
    private int listType;

    /**
     * Thumb-ups
     */
    private List<MessageThumbup> thumbupList;
    /**
     * Comment
     */
    private List<MessageComment> commentList;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are dropped while it is null.
     */
    private OnItemClickListener itemClickListener = null;

    /**
     * Pairs with listType 2, since thumbupList is the only list set here.
     */
    public MsgThumbupCommentRecyclerViewAdapter(Context context, List<MessageThumbup> thumbupList, int listType) {
        this.context = context;
        this.thumbupList = thumbupList;
        this.listType = listType;
    }

    /**
     * Pairs with any listType other than 2, since commentList is the only list set here.
     */
    public MsgThumbupCommentRecyclerViewAdapter(Context context, int listType, List<MessageComment> commentList) {
        this.context = context;
        this.commentList = commentList;
        this.listType = listType;
    }

    /**
     * Setting ItemClick Listener
     *
     * @param listener  listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With listType 2 and 5 thumb-ups there are 5 rows, and with listType 1 the size comes
        // from commentList instead.
        if (listType == 2) {
            return thumbupList.size();
        } else {
            return commentList.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (listType == 2) {
            MessageThumbup thumbup = thumbupList.get(position);
            ImageLoader.loadCircleImage(context, thumbup.getX095Fromphoto(), viewHolder.mTCHeadImg);
            ImageLoader.loadRoundedImage(context, thumbup.getX095Coverpicture(), 3, viewHolder.mTCCover);
            viewHolder.mTCName.setText(thumbup.getX095Fromneme());
            // A thumb-up has no text of its own, so the content view shows the fixed
            // message_thumbup_you string.
            viewHolder.mTCContent.setText(context.getString(R.string.message_thumbup_you));
            viewHolder.mTCTime.setText(DateUtils.formatTimestamp(thumbup.getX095Fromtime(), DateUtils.dateTimePattern));
        } else {
            MessageComment comment = commentList.get(position);
            ImageLoader.loadCircleImage(context, comment.getX096Fromphoto(), viewHolder.mTCHeadImg);
            ImageLoader.loadRoundedImage(context, comment.getX096Coverpicture(), 3, viewHolder.mTCCover);
            viewHolder.mTCName.setText(comment.getX096Fromneme());
            // The filter is added before setText so that it is in place when the comment text is
            // set. Thumb-up rows never add it.
            viewHolder.mTCContent.addEmoticonFilter(new EmoticonFilter(AccountUtils.getEmojiList()));
            viewHolder.mTCContent.setText(comment.getX096Commentcontent());
            viewHolder.mTCTime.setText(DateUtils.formatTimestamp(comment.getX096Fromtime(), DateUtils.dateTimePattern));
        }
        // The avatar area and the whole row share onClick and the same position tag. The listener
        // uses the view to tell the two apart and uses the position to find the item in whichever
        // list is active.
        viewHolder.mTCAvatar.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mTCAvatar.setTag(position);
        viewHolder.mTCItem.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mTCItem.setTag(position);
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // Unboxes the Integer position tag that onBindViewHolder set on the clicked view.
            itemClickListener.onItemClick(v, (int )v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both list types inflate list_item_msg_thumbup, so one ViewHolder type serves thumb-ups
        // and comments.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_msg_thumbup, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tc_headImg)
        ImageView mTCHeadImg;
        @BindView(R.id.tc_name)
        TextView mTCName;
        @BindView(R.id.tc_content)
        EmoticonsEditText mTCContent;
        @BindView(R.id.tc_time)
        TextView mTCTime;
        @BindView(R.id.tc_cover)
        ImageView mTCCover;
        @BindView(R.id.tc_avatar)
        LinearLayout mTCAvatar;
        @BindView(R.id.tc_item)
        LinearLayout mTCItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the ViewHolder_ViewBinding class of this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click listener
     *
     */
    public interface OnItemClickListener {
        /**
         * Single item click
         *
         * @param view     view
         * @param position position
         */
        void onItemClick(View view, int position);
    }
}
