/*
 * Lists new followers in a RecyclerView, one row per MessageFans with avatar, name, a fixed follow
 * text, time and a follow button. A full bind fills every view. A bind that carries payloads
 * redraws only the follow button, so a caller can refresh that state without reloading the avatar
 * or text. The follow button and the whole row both use this adapter as their debounced click
 * handler and carry the position as their tag. onClick forwards the view and position to the
 * listener, which gets the clicked view and can tell the button from the row.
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
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.MessageFans;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.ImageLoader;

import java.util.List;

/**
 *FansData Adapter
 *
 */

public class MsgFansRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    /**
     * The caller's list is held without copying, and the payload bind reads the current item from
     * it.
     */
    private final List<MessageFans> fansList;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are ignored while it is null.
     */
    private OnItemClickListener itemClickListener = null;

    public MsgFansRecyclerViewAdapter(Context context, List<MessageFans> fansList) {
        this.context = context;
        this.fansList = fansList;
    }

    /**
     * Setting ItemClick Listener
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return fansList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MessageFans messageFans = fansList.get(position);
        ImageLoader.loadCircleImage(context, messageFans.getX094Fromphoto(), viewHolder.mUserHeadImg);

        viewHolder.mUserName.setText(messageFans.getX094Fromneme());
        // The content line is a fixed string resource, the same for every row, not data from the
        // item.
        viewHolder.mUserContent.setText(context.getString(R.string.message_follow_you));
        viewHolder.mFansTime.setText(DateUtils.formatTimestamp(messageFans.getX094Fromtime(), DateUtils.dateTimePattern));

        // When getX094Ishxgz() returns 0, the text, background and color use more_add_concern,
        // shape_concern_add and works_all_addconcern. Any other value, such as 1, uses
        // more_concerned, shape_concern_done and general_text_nine.
        viewHolder.mUserConcern.setText((messageFans.getX094Ishxgz() == 0 ? R.string.more_add_concern : R.string.more_concerned));
        viewHolder.mUserConcern.setBackgroundResource((messageFans.getX094Ishxgz() == 0 ? R.drawable.shape_concern_add : R.drawable.shape_concern_done));
        viewHolder.mUserConcern.setTextColor((messageFans.getX094Ishxgz() == 0 ? context.getResources().getColor(R.color.works_all_addconcern)
                : context.getResources().getColor(R.color.general_text_nine)));
        // The button and the row share one onClick and one position tag, so the listener must use
        // the view it receives to tell the two clicks apart.
        viewHolder.mUserConcern.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mUserConcern.setTag(position);
        viewHolder.mUserItem.setOnClickListener(new DebouncedClickListener(this));
        viewHolder.mUserItem.setTag(position);

    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, (int )v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_msg_fans, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // A non-empty payload list means a partial update, as from notifyItemChanged(position,
        // payload). Only the follow button is rebuilt here, using the same 0 or other-value rule
        // as the full bind.
        if (!AppUtils.isListEmpty(payloads)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The payload contents are never read and the state comes from the current list item,
            // so the item has to be updated before the adapter is notified.
            MessageFans messageFans = fansList.get(position);
            viewHolder.mUserConcern.setText((messageFans.getX094Ishxgz() == 0 ? R.string.more_add_concern : R.string.more_concerned));
            viewHolder.mUserConcern.setBackgroundResource((messageFans.getX094Ishxgz() == 0 ? R.drawable.shape_concern_add : R.drawable.shape_concern_done));
            viewHolder.mUserConcern.setTextColor((messageFans.getX094Ishxgz() == 0 ? context.getResources().getColor(R.color.works_all_addconcern)
                    : context.getResources().getColor(R.color.general_text_nine)));
        } else {
            // With no payloads, this falls back to the full bind, which also resets the click
            // listeners and tags.
            onBindViewHolder(holder, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * headImg
         */
        @BindView(R.id.user_headImg)
        ImageView mUserHeadImg;
        /**
         * Name
         */
        @BindView(R.id.user_name)
        TextView mUserName;
        /**
         * Content
         */
        @BindView(R.id.user_content)
        TextView mUserContent;
        /**
         * Time
         */
        @BindView(R.id.fans_time)
        TextView mFansTime;
        /**
         * Operation
         */
        @BindView(R.id.user_concern)
        TextView mUserConcern;
        /**
         * Item
         */
        @BindView(R.id.user_concern_item)
        LinearLayout mUserItem;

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
