/*
 * Binds the six annotated fields of a ChartsDetailsRecyclerViewAdapter row holder to views found
 * by id in that row, and clears them all in unbind. Each lookup fails at once if its view is
 * missing or has another type.
 */
package com.teldelix.app.ui.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ChartsDetailsRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChartsDetailsRecyclerViewAdapter.ViewHolder target;

    public ChartsDetailsRecyclerViewAdapter$ViewHolder_ViewBinding(ChartsDetailsRecyclerViewAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup carries the field name in its message, so a failed lookup reports which
        // field had no matching view.
        target.mDetailsCover = Utils.findRequiredViewAsType(source, R.id.inside_details_cover, "field 'mDetailsCover'", ImageView.class);
        target.mDetailsTitle = Utils.findRequiredViewAsType(source, R.id.inside_details_title, "field 'mDetailsTitle'", TextView.class);
        target.mDetailsUsername = Utils.findRequiredViewAsType(source, R.id.inside_details_username, "field 'mDetailsUsername'", TextView.class);
        target.mDetailsType = Utils.findRequiredViewAsType(source, R.id.inside_details_type, "field 'mDetailsType'", TextView.class);
        target.mDetailsPlayCount = Utils.findRequiredViewAsType(source, R.id.inside_details_play_count, "field 'mDetailsPlayCount'", TextView.class);
        target.mDetailsItemView = Utils.findRequiredViewAsType(source, R.id.details_item_view, "field 'mDetailsItemView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChartsDetailsRecyclerViewAdapter.ViewHolder target = this.target;
        // The first unbind sets target to null, so any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDetailsCover = null;
        target.mDetailsTitle = null;
        target.mDetailsUsername = null;
        target.mDetailsType = null;
        target.mDetailsPlayCount = null;
        target.mDetailsItemView = null;
    }
}
