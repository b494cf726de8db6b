/*
 * Finds the five views of a rank row by id and stores them in the holder's fields, and unbind
 * nulls the same fields.
 */
package com.teldelix.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class RankRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private RankRecyclerViewAdapter.ViewHolder target;

    public RankRecyclerViewAdapter$ViewHolder_ViewBinding(RankRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or has the wrong view class, and
        // the quoted field name goes into the error.
        target.mRankNum = Utils.findRequiredViewAsType(source, R.id.rank_num, "field 'mRankNum'", TextView.class);
        target.mRankHeadImg = Utils.findRequiredViewAsType(source, R.id.rank_head_img, "field 'mRankHeadImg'", ImageView.class);
        target.mRankUserName = Utils.findRequiredViewAsType(source, R.id.rank_user_name, "field 'mRankUserName'", TextView.class);
        target.mRankVote = Utils.findRequiredViewAsType(source, R.id.rank_vote, "field 'mRankVote'", TextView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'mItemView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RankRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRankNum = null;
        target.mRankHeadImg = null;
        target.mRankUserName = null;
        target.mRankVote = null;
        target.mItemView = null;
    }
}
