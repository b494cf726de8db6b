/*
 * Shows a list of CompositionBean items with one item layout per row. It has a full bind and a
 * lighter bind driven by a String payload for thumb-up, concern, comment and transfer changes.
 * Every clickable child gets the same debounced listener, which wraps this adapter, and a tag
 * holding its row position. onClick reads that tag and forwards the view and position to the
 * registered OnItemClickListener. The list passed to the constructor is kept as given, so its
 * owner changes it and notifies the adapter.
 */
package com.teldelix.app.fragment.works.all;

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
import com.teldelix.app.model.CompositionBean;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.ImageLoader;
import com.teldelix.app.util.PrefsHelper;
import com.teldelix.app.util.StringUtils;
import com.teldelix.app.view.thumbup.LikeAnimationView;

import java.util.List;

public class AllWorksRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {
    /**
     * Used to inflate rows, load images and read colours.
     */
    private Context context;
    private List<CompositionBean> items;
    public AllWorksRecyclerViewAdapter(Context context, List<CompositionBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Null until set; while null, child clicks are dropped.
     */
    private OnItemClickListener listener = null;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (!AppUtils.isListEmpty(items)) {
            // The cast holds because onCreateViewHolder creates only this holder type.
            HomeRecommendViewHolder holder = (HomeRecommendViewHolder) viewHolder;
            CompositionBean item = this.items.get(position);

            ImageLoader.loadCircleImage(context, item.getAuthors().getPhotoUrl(), holder.mHeadImage);
            holder.mNickName.setText(item.getAuthors().getNickName());
            // One listener per bind, shared by every clickable child of the row.
            // DebouncedClickListener handles debouncing and calls back into onClick.
            DebouncedClickListener clickListener = new DebouncedClickListener(this);
            holder.mUserInfo.setOnClickListener(clickListener);
            // The position recorded here is the one at bind time, and onClick reads it, so rows
            // must be rebound after items move.
            holder.mUserInfo.setTag(R.id.tag_list_position, position);

            holder.mThumbupView.setOnClickListener(clickListener);
            holder.mThumbupView.setTag(R.id.tag_list_position, position);
            holder.mThumbupImg.setDotSize(4f);
            // isDeleted true selects the on icon and the highlight colour; false selects the off
            // icon and the plain colour. The payload bind uses the same rule.
            holder.mThumbupImg.setImageResource(item.isDeleted() ? R.mipmap.works_thumbup_on : R.mipmap.works_thumbup_off);
            holder.mThumbupCount.setTextColor(item.isDeleted() ? context.getResources().getColor(R.color.indicator_color_one) : context.getResources().getColor(R.color.general_text_nine));
            holder.mThumbupCount.setText(StringUtils.formatCount(item.getThumbUpCount()));

            holder.mMessageView.setOnClickListener(clickListener);
            holder.mMessageCount.setText(StringUtils.formatCount(item.getCommentCount()));
            holder.mMessageView.setTag(R.id.tag_list_position, position);

            holder.mTransferView.setOnClickListener(clickListener);
            holder.mTransferView.setTag(R.id.tag_list_position, position);
            holder.mTransferCount.setText(item.getShareCount()+"");

            // The concern view is hidden on the viewer's own works, found by comparing the
            // author's memberCode with the stored one. Its listener and tag are set either way.
            if (item.getAuthors().getMemberCode().equals(PrefsHelper.getStringOrNull("memberCode"))) {
                holder.mConcernView.setVisibility(View.GONE);
            } else {
                holder.mConcernView.setVisibility(View.VISIBLE);
                // isCancel true selects the done background, the concerned text and the plain
                // colour; false selects the add style.
                holder.mConcernView.setBackgroundResource(item.isCancel() ? R.drawable.shape_concern_done : R.drawable.shape_concern_add);
                holder.mConcernView.setText(item.isCancel() ? R.string.more_concerned : R.string.more_add_concern);
                holder.mConcernView.setTextColor(item.isCancel() ? context.getResources().getColor(R.color.general_text_nine) : context.getResources().getColor(R.color.works_all_addconcern));
            }
            holder.mConcernView.setOnClickListener(clickListener);
            holder.mConcernView.setTag(R.id.tag_list_position, position);

            ImageLoader.loadRoundedImage(context, item.getCoverURL(), 3, holder.mCoverView);
            holder.mCoverView.setOnClickListener(clickListener);
            holder.mCoverView.setTag(R.id.tag_list_position, position);
        }
    }

    /**
     * Casts the tag to int, so every view given this listener needs a position tag, which
     * onBindViewHolder sets.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onItemChildClick(view, (int) view.getTag(R.id.tag_list_position));
        }
    }

    /**
     * viewType is ignored because every row uses the same layout. attachToRoot is false since
     * RecyclerView attaches the row itself.
     */
    @Override
    public HomeRecommendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_all_works, parent, false);
        return new HomeRecommendViewHolder(view);
    }

    /**
     * Only the first payload is read, and it must be a String. An unknown string leaves the row
     * unchanged, and an empty payload list falls back to the full bind. Three of the keys match
     * action types the presenter passes to the view.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        if (!AppUtils.isListEmpty(payloads)) {
            HomeRecommendViewHolder viewHolder = (HomeRecommendViewHolder) holder;
            CompositionBean item = this.items.get(position);
            String extra = (String) payloads.get(0);
            if ("thumbup".equals(extra)) {
                if (item.isDeleted()) {
                    // The animation plays only when the new state is on, not when it is turned
                    // off.
                    viewHolder.mThumbupImg.playAnimation();
                }
                viewHolder.mThumbupImg.setImageResource(item.isDeleted() ? R.mipmap.works_thumbup_on : R.mipmap.works_thumbup_off);
                viewHolder.mThumbupCount.setTextColor(item.isDeleted() ? context.getResources().getColor(R.color.indicator_color_one) : context.getResources().getColor(R.color.general_text_nine));
                viewHolder.mThumbupCount.setText(StringUtils.formatCount(item.getThumbUpCount()));
            } else if ("concerned".equals(extra)) {
                viewHolder.mConcernView.setBackgroundResource(item.isCancel() ? R.drawable.shape_concern_done : R.drawable.shape_concern_add);
                viewHolder.mConcernView.setText(item.isCancel() ? R.string.more_concerned : R.string.more_add_concern);
                viewHolder.mConcernView.setTextColor(item.isCancel() ? context.getResources().getColor(R.color.general_text_nine) : context.getResources().getColor(R.color.works_all_addconcern));
            } else if ("comment".equals(extra)) {
                viewHolder.mMessageCount.setText(StringUtils.formatCount(item.getCommentCount()));
            } else if ("transfer".equals(extra)) {
                // This count is shown unformatted, unlike the other counts, in both binds.
                viewHolder.mTransferCount.setText(item.getShareCount()+"");
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }


    /**
     * Receives the clicked child view and the row position taken from its tag.
     */
    public interface OnItemClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * ViewHolder所持有视图的成员变量
     **/
    class HomeRecommendViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_info)
        LinearLayout mUserInfo;
        @BindView(R.id.head_image)
        ImageView mHeadImage;
        @BindView(R.id.nick_name)
        TextView mNickName;
        @BindView(R.id.concern_view)
        TextView mConcernView;

        @BindView(R.id.cover_view)
        ImageView mCoverView;

        @BindView(R.id.thumbup_view)
        LinearLayout mThumbupView;
        @BindView(R.id.thumbup_img)
        LikeAnimationView mThumbupImg;
        @BindView(R.id.thumbup_count)
        TextView mThumbupCount;

        @BindView(R.id.message_view)
        LinearLayout mMessageView;
        @BindView(R.id.message_count)
        TextView mMessageCount;

        @BindView(R.id.transfer_view)
        LinearLayout mTransferView;
        @BindView(R.id.transfer_count)
        TextView mTransferCount;
        /**
         * ButterKnife.bind fills the annotated fields through the generated binding class, so
         * those fields must not be private.
         */
        public HomeRecommendViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
