/*
 * Binds the twelve child views of one chart item row into the fields of
 * ChartWorksAdapter.ViewHolder. The constructor finds each view by id in the inflated row and
 * casts it to the field's type. unbind sets every field back to null and refuses a second call.
 * The holder's own constructor runs this binding through ButterKnife.bind, so the fields are
 * filled before onBindViewHolder uses them.
 */
package com.teldelix.app.ui.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ChartWorksAdapter$ViewHolder_ViewBinding implements Unbinder {

    private ChartWorksAdapter.ViewHolder holder;

    public ChartWorksAdapter$ViewHolder_ViewBinding(ChartWorksAdapter.ViewHolder holder, View source) {
        this.holder = holder;

        // ButterKnife's findRequiredViewAsType throws if the id is missing from the layout or the
        // view has another type; the quoted field name is used in that error message.
        holder.rankingNum = Utils.findRequiredViewAsType(source, R.id.child_item_rankNum, "field 'rankingNum'", TextView.class);
        holder.itemCover = Utils.findRequiredViewAsType(source, R.id.child_item_cover, "field 'itemCover'", ImageView.class);
        holder.itemRankNum = Utils.findRequiredViewAsType(source, R.id.child_item_rank_no, "field 'itemRankNum'", ImageView.class);
        holder.itemTitle = Utils.findRequiredViewAsType(source, R.id.child_item_title, "field 'itemTitle'", TextView.class);
        holder.itemName = Utils.findRequiredViewAsType(source, R.id.child_item_name, "field 'itemName'", TextView.class);
        holder.itemAvatar = Utils.findRequiredViewAsType(source, R.id.child_item_avatar, "field 'itemAvatar'", ImageView.class);
        holder.itemPlayCount = Utils.findRequiredViewAsType(source, R.id.child_play_count, "field 'itemPlayCount'", TextView.class);
        holder.itemThumbupView = Utils.findRequiredViewAsType(source, R.id.child_item_thumb_up_view, "field 'itemThumbupView'", LinearLayout.class);
        holder.itemThumbupIcon = Utils.findRequiredViewAsType(source, R.id.child_item_thumb_up_icon, "field 'itemThumbupIcon'", ImageView.class);
        holder.itemThumbupCount = Utils.findRequiredViewAsType(source,R.id.child_thumb_up_count, "field 'itemThumbupCount'", TextView.class);
        holder.itemFollow = Utils.findRequiredViewAsType(source, R.id.child_concerned_author, "field 'itemFollow'", TextView.class);
        holder.ItemView = Utils.findRequiredViewAsType(source, R.id.item_work_unit, "field 'ItemView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ChartWorksAdapter.ViewHolder holder = this.holder;
        // target is cleared before the fields so a repeated unbind throws IllegalStateException
        // instead of nulling fields twice.
        if (holder == null) throw new IllegalStateException("Bindings already cleared.");
        this.holder = null;

        // Nulling the fields lets the row's views be garbage-collected even if the holder object
        // is still referenced.
        holder.rankingNum = null;
        holder.itemCover = null;
        holder.itemRankNum = null;
        holder.itemTitle = null;
        holder.itemName = null;
        holder.itemAvatar = null;
        holder.itemPlayCount = null;
        holder.itemThumbupView = null;
        holder.itemThumbupIcon = null;
        holder.itemThumbupCount = null;
        holder.itemFollow = null;
        holder.ItemView = null;
    }
}
