/*
 * Fills the six view fields of an ActivitiesAdapter row holder from the row view when
 * ButterKnife.bind runs in the holder's constructor, and clears them in unbind.
 */
package com.teldelix.app.fragment.home.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivitiesAdapter.ViewHolder target;

  public ActivitiesAdapter$ViewHolder_ViewBinding(ActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at bind time if the row layout lacks the id or holds a different view
    // type, so a layout change surfaces as soon as the first row is created.
    target.mActListCover = Utils.findRequiredViewAsType(source, R.id.act_list_cover, "field 'mActListCover'", ImageView.class);
    target.mActListTitle = Utils.findRequiredViewAsType(source, R.id.act_list_title, "field 'mActListTitle'", TextView.class);
    target.mActListPeople = Utils.findRequiredViewAsType(source, R.id.act_list_people, "field 'mActListPeople'", TextView.class);
    target.mActListIcon = Utils.findRequiredViewAsType(source, R.id.act_list_icon, "field 'mActListIcon'", ImageView.class);
    target.mActListStatus = Utils.findRequiredViewAsType(source, R.id.act_list_status, "field 'mActListStatus'", TextView.class);
    target.mActListItem = Utils.findRequiredViewAsType(source, R.id.act_list_item, "field 'mActListItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ActivitiesAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mActListCover = null;
    target.mActListTitle = null;
    target.mActListPeople = null;
    target.mActListIcon = null;
    target.mActListStatus = null;
    target.mActListItem = null;
  }
}
