/*
 * Finds the five views of a video row by id and stores them in the holder's fields, and unbind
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

public class VideoRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VideoRecyclerViewAdapter.ViewHolder target;

    public VideoRecyclerViewAdapter$ViewHolder_ViewBinding(VideoRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the row or has the wrong view class, and
        // the quoted field name goes into the error.
        target.mVideoCover = Utils.findRequiredViewAsType(source, R.id.video_cover, "field 'mVideoCover'", ImageView.class);
        target.mAuthorsHeadimg = Utils.findRequiredViewAsType(source, R.id.authors_headimg, "field 'mAuthorsHeadimg'", ImageView.class);
        target.mAuthorsName = Utils.findRequiredViewAsType(source, R.id.authors_name, "field 'mAuthorsName'", TextView.class);
        target.mRankNum = Utils.findRequiredViewAsType(source, R.id.video_rank_num, "field 'mRankNum'", TextView.class);
        target.mItemView = Utils.findRequiredViewAsType(source, R.id.video_item_view, "field 'mItemView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        VideoRecyclerViewAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // A second unbind fails, because the first call already cleared target.
        this.target = null;

        target.mVideoCover = null;
        target.mAuthorsHeadimg = null;
        target.mAuthorsName = null;
        target.mRankNum = null;
        target.mItemView = null;
    }
}
