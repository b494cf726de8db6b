/*
 * Holds the cover image, title, thumb-up count, comment count and outer layout of one grid item,
 * so the adapter can fill them without looking the views up again.
 */
package com.teldelix.app.fragment.found;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;

/**
 * Package-private, so only code in this package can create holders.
 */
class FoundRecyclerViewAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.found_cover)
    ImageView mFoundCover;
    @BindView(R.id.found_title)
    TextView mFoundTitle;
    @BindView(R.id.thumb_up_count)
    TextView mThumbupCount;
    @BindView(R.id.comment_count)
    TextView mCommentCount;
    @BindView(R.id.item_view)
    LinearLayout mItemView;

    /**
     * Binds the fields from the inflated item view through FoundRecyclerViewAdapter$ViewHolder_ViewBinding.
     */
    FoundRecyclerViewAdapter$ViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
