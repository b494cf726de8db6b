/*
 * Shows a list of users as rows with avatar, nickname and a follow-state button, and reports taps
 * on a row or its button to one OnItemClickListener. onCreateViewHolder inflates
 * list_item_follow_fans, the ViewHolder binds its views, and onBindViewHolder fills them from the
 * UserInfoBean at that position. Each clickable view is tagged with its position and routed
 * through this adapter's onClick, which passes the view and that position to the listener. A bind
 * carrying payloads redraws only the button's text and color.
 */
package com.teldelix.app.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.model.UserInfoBean;

import java.util.List;

public class FollowFansRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewClickListener {

    /**
     * Holds the caller's list as given; getItemCount and both binds read it directly, so whoever
     * changes the list must notify the adapter.
     */
    private final List<UserInfoBean> mUsers;
    private final Context mContext;
    private OnItemClickListener listener = null;

    public FollowFansRecyclerViewAdapter(Context context, List<UserInfoBean> items) {
        mContext = context;
        mUsers = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole bind is skipped for an empty list; otherwise position is used directly as an
        // index into mUsers.
        if (!AppUtils.isListEmpty(mUsers)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            UserInfoBean user = mUsers.get(position);
            ImageLoader.loadCircleImage(mContext, user.getX001Photo(), viewHolder.mFollowAvatar);
            viewHolder.mFollowNickName.setText(user.getX001Nickname());

            // button text and color depend on the follow state
            if (!user.isMe()) {
                viewHolder.mFollowBtn.setVisibility(View.VISIBLE);
                // getIshxgz picks one of three labels: 0 gives more_add_concern in setting_btn_bg,
                // 1 gives more_concerned, and any other value gives each_other_follow, both of the
                // latter in follow_fans_text.
                if (user.getIshxgz() == 0) {
                    viewHolder.mFollowBtn.setText(R.string.more_add_concern);
                    viewHolder.mFollowBtn.setTextColor(mContext.getResources().getColor(R.color.setting_btn_bg));
                } else if (user.getIshxgz() == 1) {
                    viewHolder.mFollowBtn.setText(R.string.more_concerned);
                    viewHolder.mFollowBtn.setTextColor(mContext.getResources().getColor(R.color.follow_fans_text));
                } else {
                    viewHolder.mFollowBtn.setText(R.string.each_other_follow);
                    viewHolder.mFollowBtn.setTextColor(mContext.getResources().getColor(R.color.follow_fans_text));
                }
            } else {
                viewHolder.mFollowBtn.setVisibility(View.GONE);
            }
            // This comparison with the memberCode in preferences runs after the isMe check and
            // sets visibility again, so it decides the button's final state. INVISIBLE keeps the
            // button's layout space, and VISIBLE also wires the click.
            if (user.getX001Membercode().equals(PrefsHelper.getStringOrNull("memberCode"))) {
                viewHolder.mFollowBtn.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.mFollowBtn.setVisibility(View.VISIBLE);
                viewHolder.mFollowBtn.setOnClickListener(new DebouncedClickListener(this));
                // onClick reads this tag back as the position, so any view given this listener
                // must also get a tag.
                viewHolder.mFollowBtn.setTag(position);
            }
            // The whole row gets the same listener as the button; the receiver tells the two apart
            // by the view it is passed.
            viewHolder.mFollowFansItem.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mFollowFansItem.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (null != listener) {
            // The tag is cast to Integer. It holds the position from the last full bind of that
            // view.
            listener.onItemClick(v, (Integer) v.getTag());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.list_item_follow_fans, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        // With a non-empty payload list only the button's text and color are redone. Avatar, name,
        // visibility, tags and listeners keep what the last full bind set.
        if (!AppUtils.isListEmpty(payloads)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            UserInfoBean user = mUsers.get(position);
            // button text and color depend on the follow state
            if (user.getIshxgz() == 0) {
                viewHolder.mFollowBtn.setText(R.string.more_add_concern);
                viewHolder.mFollowBtn.setTextColor(mContext.getResources().getColor(R.color.setting_btn_bg));
            } else if (user.getIshxgz() == 1) {
                viewHolder.mFollowBtn.setText(R.string.more_concerned);
                viewHolder.mFollowBtn.setTextColor(mContext.getResources().getColor(R.color.follow_fans_text));
            } else {
                viewHolder.mFollowBtn.setText(R.string.each_other_follow);
                viewHolder.mFollowBtn.setTextColor(mContext.getResources().getColor(R.color.follow_fans_text));
            }
        } else {
            // With no payloads this falls back to the full two-argument bind.
            onBindViewHolder(holder, position);
        }
    }

    /**
     * ButterKnife.bind in the constructor fills the four annotated fields, so each id must exist
     * in list_item_follow_fans with a matching view type.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.follow_fans_item)
        LinearLayout mFollowFansItem;

        @BindView(R.id.follow_avatar)
        ImageView mFollowAvatar;

        @BindView(R.id.follow_nick_name)
        TextView mFollowNickName;

        @BindView(R.id.follow_btn)
        TextView mFollowBtn;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
