/*
 * Shows contacts in a RecyclerView, one row per UserInfoBean with avatar, nickname and an optional
 * signature. onCreateViewHolder inflates each row. onBindViewHolder fills it and stores the row's
 * position as the tag of its clickable item view, with this adapter as the click handler. onClick
 * reads that tag back and passes the view and position to the listener set through
 * setOnItemClickListener, if there is one. The constructor keeps the list it is given and makes no
 * copy, so changes to it appear once the adapter is notified.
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
import com.teldelix.app.model.UserInfoBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Contacts list adapter
 */

public class MsgContactsRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    /**
     * getItemCount and onBindViewHolder read this list directly, so it must be non-null and must
     * match what the adapter last reported.
     */
    private final List<UserInfoBean> contacts;
    /**
     * Stays null until setOnItemClickListener is called, and onClick drops clicks while it is
     * null.
     */
    private OnItemClickListener itemClickListener = null;

    public MsgContactsRecyclerViewAdapter(Context context, List<UserInfoBean> list) {
        this.context = context;
        this.contacts = list;
    }

    /**
     * Setting Item Click Listener
     *
     * @param listener listener
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // A row is filled only when AppUtils.isListEmpty reports content, and otherwise the holder
        // keeps whatever it showed before.
        if (!AppUtils.isListEmpty(contacts)) {
            UserInfoBean contactsBean = contacts.get(position);
            ImageLoader.loadCircleImage(context, contactsBean.getX001Photo(),
                    viewHolder.mContactsHeadImg);
            viewHolder.mContactsUserName.setText(contactsBean.getX001Nickname());
            // The signature view is shown when a signature exists and hidden otherwise, so a
            // recycled row does not keep the previous user's signature.
            if (!StringUtils.isEmpty(contactsBean.getX001Signature())) {
                AppUtils.showView(viewHolder.mContactsSignature);
                viewHolder.mContactsSignature.setText(contactsBean.getX001Signature());
            } else {
                viewHolder.mContactsSignature.setVisibility(View.GONE);
            }
            // Each bind sets a new debounced wrapper around this adapter, so every accepted click
            // on a row ends in onClick below.
            viewHolder.mContactsItem.setOnClickListener(new DebouncedClickListener(this));
            // The tag records the position at bind time, so the third row carries the tag 2 and
            // onClick reports position 2.
            viewHolder.mContactsItem.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The cast unboxes the Integer tag set in onBindViewHolder, so a view that reaches
            // here without that tag would throw.
            itemClickListener.onItemClick(v, (int ) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_msg_contacts, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * headImg
         */
        @BindView(R.id.contacts_headImg)
        ImageView mContactsHeadImg;
        /**
         * Name
         */
        @BindView(R.id.contacts_userName)
        TextView mContactsUserName;
        /**
         * Signature
         */
        @BindView(R.id.contacts_signature)
        TextView mContactsSignature;
        /**
         * Item
         */
        @BindView(R.id.contacts_item)
        LinearLayout mContactsItem;


        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the ViewHolder_ViewBinding class of this holder.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click event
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
