/*
 * Fills and clears the nineteen view fields of one NewChartsAdapter row. The constructor resolves
 * each id in the inflated row and writes the typed view into the adapter's inner ViewHolder. These
 * fields are the title background and title, four entry slots each with an avatar, title and
 * nickname, the info container and the four slot layouts. NewChartsAdapter.onBindViewHolder relies
 * on every one of them being non-null. unbind nulls them all and its own holder reference, and it
 * throws if called a second time.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class NewChartsAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Typed as the adapter's inner ViewHolder; its fields have package access, so they can be
   * written from this class.
   */
  private NewChartsAdapter.ViewHolder target;
  
  public NewChartsAdapter$ViewHolder_ViewBinding(NewChartsAdapter.ViewHolder target, View view)
  {
    this.target = target;
    // Every lookup fails at once if the row layout lacks the id or holds another view type, so a
    // layout change shows up when a holder is created, not later during bind.
    target.chartsTitleBg = Utils.findRequiredViewAsType(view, R.id.charts_title_bg, "field 'chartsTitleBg'", RelativeLayout.class);
    target.chartsTitle = Utils.findRequiredViewAsType(view, R.id.item_charts_title, "field 'chartsTitle'", TextView.class);
    target.chartsAvatar1 = Utils.findRequiredViewAsType(view, R.id.item_no1_avatar, "field 'chartsAvatar1'", ImageView.class);
    target.chartsTitle1 = Utils.findRequiredViewAsType(view, R.id.item_no1_title, "field 'chartsTitle1'", TextView.class);
    target.chartsNickname1 = Utils.findRequiredViewAsType(view, R.id.item_no1_nickname, "field 'chartsNickname1'", TextView.class);
    target.chartsAvatar2 = Utils.findRequiredViewAsType(view, R.id.item_no2_avatar, "field 'chartsAvatar2'", ImageView.class);
    target.chartsTitle2 = Utils.findRequiredViewAsType(view, R.id.item_no2_title, "field 'chartsTitle2'", TextView.class);
    target.chartsNickname2 = Utils.findRequiredViewAsType(view, R.id.item_no2_nickname, "field 'chartsNickname2'", TextView.class);
    target.chartsAvatar3 = Utils.findRequiredViewAsType(view, R.id.item_no3_avatar, "field 'chartsAvatar3'", ImageView.class);
    target.chartsTitle3 = Utils.findRequiredViewAsType(view, R.id.item_no3_title, "field 'chartsTitle3'", TextView.class);
    target.chartsNickname3 = Utils.findRequiredViewAsType(view, R.id.item_no3_nickname, "field 'chartsNickname3'", TextView.class);
    target.chartsAvatar4 = Utils.findRequiredViewAsType(view, R.id.item_no4_avatar, "field 'chartsAvatar4'", ImageView.class);
    target.chartsTitle4 = Utils.findRequiredViewAsType(view, R.id.item_no4_title, "field 'chartsTitle4'", TextView.class);
    target.chartsNickname4 = Utils.findRequiredViewAsType(view, R.id.item_no4_nickname, "field 'chartsNickname4'", TextView.class);
    // chartInfoView wraps the entry slots as a whole, while no1View to no4View are the per-slot
    // layouts that the adapter shows, hides and makes clickable.
    target.chartInfoView = Utils.findRequiredViewAsType(view, R.id.chart_info_item, "field 'chartInfoView'", LinearLayout.class);
    target.no1View = Utils.findRequiredViewAsType(view, R.id.no1_view, "field 'no1View'", LinearLayout.class);
    target.no2View = Utils.findRequiredViewAsType(view, R.id.no2_view, "field 'no2View'", LinearLayout.class);
    target.no3View = Utils.findRequiredViewAsType(view, R.id.no3_view, "field 'no3View'", LinearLayout.class);
    target.no4View = Utils.findRequiredViewAsType(view, R.id.no4_view, "field 'no4View'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    NewChartsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so even a partial unbind leaves this object
    // marked as cleared.
    this.target = null;
    target.chartsTitleBg = null;
    target.chartsTitle = null;
    target.chartsAvatar1 = null;
    target.chartsTitle1 = null;
    target.chartsNickname1 = null;
    target.chartsAvatar2 = null;
    target.chartsTitle2 = null;
    target.chartsNickname2 = null;
    target.chartsAvatar3 = null;
    target.chartsTitle3 = null;
    target.chartsNickname3 = null;
    target.chartsAvatar4 = null;
    target.chartsTitle4 = null;
    target.chartsNickname4 = null;
    target.chartInfoView = null;
    target.no1View = null;
    target.no2View = null;
    target.no3View = null;
    target.no4View = null;
  }
}
