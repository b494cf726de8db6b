/*
 * Lists users found by a search, each with an avatar, nickname, member code, formatted follower
 * count and a follow button. The current user's member code is read once from preferences when the
 * adapter is built, and it hides the follow button on that user's own row. The follow button and
 * the whole row are both tagged with the position and send debounced clicks to onClick. That
 * method hands the view and position to the optional UserItemListener, which tells the two apart
 * by view. A bind with payloads repaints only the follow button after a follow state change.
 */
package com.teldelix.app.ui.search;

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
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.model.UserInfoBean;

import java.util.List;

public class UserRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    private final List<UserInfoBean> users;
    /**
     * Read once in the constructor; a later change to the stored value is not seen by an existing
     * adapter.
     */
    private final String memberCode;

    public interface UserItemListener {
        void onItemClick(View view, int position);
    }

    private UserItemListener listener = null;

    public void setListener(UserItemListener listener) {
        this.listener = listener;
    }

    public UserRecyclerViewAdapter(Context context, List<UserInfoBean> users) {
        this.context = context;
        this.users = users;
        this.memberCode = PrefsHelper.getString("memberCode");
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.list_item_search_user, viewGroup, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        UserInfoBean user = users.get(position);

        ImageLoader.loadCircleImage(context,
                user.getX001Photo(), holder.mUserHeadImg);

        holder.mUserName.setText(user.getX001Nickname());
        // This member code is compared with the stored one below, so it must be non-null or equals
        // throws; a null stored code shows the follow button on every row.
        holder.mUserID.setText(user.getX001Membercode());
        holder.mFansCount.setText(StringUtils.formatCount(user.getX001Followercount()));

        // The follow button is hidden on the current user's own entry
        if (!user.getX001Membercode().equals(memberCode)) {
            holder.mUserConcern.setVisibility(View.VISIBLE);
            // getIshxgz() equal to 1 picks the followed text, background and grey colour; any
            // other value shows the add-follow look.
            holder.mUserConcern.setText(user.getIshxgz() == 1 ? R.string.more_concerned : R.string.more_add_concern);
            holder.mUserConcern.setBackgroundResource(user.getIshxgz() == 1
                    ? R.drawable.shape_concern_done : R.drawable.shape_concern_add);
            holder.mUserConcern.setTextColor(user.getIshxgz() == 1
                    ? context.getResources().getColor(R.color.general_text_nine) : context.getResources().getColor(R.color.works_all_addconcern));
            holder.mUserConcern.setOnClickListener(new DebouncedClickListener(this));
            holder.mUserConcern.setTag(position);
        } else {
            // Only visibility changes here, so a recycled holder keeps its earlier listener and
            // tag, but a GONE button receives no taps.
            holder.mUserConcern.setVisibility(View.GONE);
        }

        holder.mUserItem.setOnClickListener(new DebouncedClickListener(this));
        holder.mUserItem.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // Both the follow button and the row reach this method; the listener must tell them apart
        // by the view it gets.
        if (listener != null) listener.onItemClick(view, (int) view.getTag());
    }

    // With payloads only the follow state is refreshed
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position,
                                 @NonNull List payloads) {
        // Any non-empty payload takes this path and its contents are never read. For example,
        // notifyItemChanged(2, payload) after flipping user 2's follow flag repaints just that
        // button, while an empty payload list falls back to the full bind.
        if (!AppUtils.isListEmpty(payloads)) {
            ViewHolder viewHolder = (ViewHolder) holder;

            UserInfoBean user = users.get(position);

            // Visibility is left as the full bind set it, so the own-row rule still holds.
            viewHolder.mUserConcern.setText(user.getIshxgz() == 1 ? R.string.more_concerned : R.string.more_add_concern);
            viewHolder.mUserConcern.setBackgroundResource(user.getIshxgz() == 1
                    ? R.drawable.shape_concern_done : R.drawable.shape_concern_add);
            viewHolder.mUserConcern.setTextColor(user.getIshxgz() == 1
                    ? context.getResources().getColor(R.color.general_text_nine) : context.getResources().getColor(R.color.works_all_addconcern));
        } else {
            onBindViewHolder(holder, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mUserHeadImg)
        ImageView mUserHeadImg;
        @BindView(R.id.mUserName)
        TextView mUserName;
        @BindView(R.id.mUserID)
        TextView mUserID;
        @BindView(R.id.mFansCount)
        TextView mFansCount;
        @BindView(R.id.mUserConcern)
        TextView mUserConcern;
        @BindView(R.id.mUserItem)
        LinearLayout mUserItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
