/*
 * Finds the three views of a contestant row by id and stores them in the holder's fields, and
 * unbind clears those fields again.
 */
package com.teldelix.app.ui.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ContestantRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ContestantRecyclerViewAdapter.ViewHolder target;

    public ContestantRecyclerViewAdapter$ViewHolder_ViewBinding(ContestantRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not of
        // the requested class, and the quoted field name goes into that error message.
        target.mDetailsCover = Utils.findRequiredViewAsType(source, R.id.details_cover, "field 'mDetailsCover'", ImageView.class);
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.item_details_title, "field 'mDetailsTitle'", TextView.class);
        target.mActDetailsItem = Utils.findRequiredViewAsType(source, R.id.act_details_item, "field 'mActDetailsItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ContestantRecyclerViewAdapter.ViewHolder target = this.target;
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailsCover = null;
        target.mDetailsTitle = null;
        target.mActDetailsItem = null;
    }
}
