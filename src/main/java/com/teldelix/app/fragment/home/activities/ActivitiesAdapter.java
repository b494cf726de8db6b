/*
 * Shows activity items as list rows. Each row gets a cover image, a title, a sign-up count, and
 * either an over label or the time remaining until the end time. Row clicks go through a debounced
 * listener to this adapter. The adapter reads the position stored in the row's tag and passes it
 * to the registered ItemClickListener.
 */
package com.teldelix.app.fragment.home.activities;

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
import com.teldelix.app.model.MatchBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.StringUtils;

import java.util.List;

public class ActivitiesAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private Context context;
    /**
     * Held by reference: the fragment adds to this same list and then notifies, so getItemCount
     * reflects those changes.
     */
    private List<MatchBean> items;
    private ItemClickListener itemClickListener = null;

    public ActivitiesAdapter(Context context, List<MatchBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnItemClickListener(ItemClickListener l) {
        this.itemClickListener = l;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound while the list is empty.
        if (!AppUtils.isListEmpty(items)) {
            ViewHolder vh = (ViewHolder) holder;
            MatchBean activity = items.get(position);
            // The cover is loaded only when the item has a picture URL. 30 dp, converted to
            // pixels, is passed to the loader along with the URL.
            if (!StringUtils.isEmpty(activity.getX042Pic2())) {
                ImageLoader.loadScaledImage(context, activity.getX042Pic2(), AppUtils.dpToPx(30.0F), vh.mActListCover);
            }
            vh.mActListTitle.setText(activity.getX042Subjecttitle());
            // The people line is the sign_up_label text, the formatted approve count and the
            // person text, joined with no separators.
            vh.mActListPeople.setText(context.getString(R.string.sign_up_label) +
                    StringUtils.formatCount(activity.getApproveCount()) +
                    context.getString(R.string.person));
            // Both branches set the icon visibility, so a recycled row never keeps the icon state
            // of its previous item.
            if (DateUtils.isPast(activity.getX042Endtime())) {
                vh.mActListIcon.setVisibility(View.GONE);
                vh.mActListStatus.setText(context.getString(R.string.over));
            } else {
                vh.mActListIcon.setVisibility(View.VISIBLE);
                vh.mActListStatus.setText(DateUtils.getRemainingTime(activity.getX042Endtime()));
            }
            // A new debounced listener is made on every bind, and the tag is replaced with the
            // current position, so onClick reports the row's position as of its last bind.
            vh.mActListItem.setOnClickListener(new DebouncedClickListener(this));
            vh.mActListItem.setTag(position);
        }
    }

    @Override
    public void onClick(View v) {
        if (itemClickListener != null) {
            // The tag must hold the Integer set in onBindViewHolder, or the cast fails.
            itemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_activity_list, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.act_list_cover)
        ImageView mActListCover;
        @BindView(R.id.act_list_title)
        TextView mActListTitle;
        @BindView(R.id.act_list_people)
        TextView mActListPeople;
        @BindView(R.id.act_list_icon)
        ImageView mActListIcon;
        @BindView(R.id.act_list_status)
        TextView mActListStatus;
        @BindView(R.id.act_list_item)
        LinearLayout mActListItem;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Implemented by ActivitiesFragment, which uses position as an index into its list.
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

}
