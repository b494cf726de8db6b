/*
 * Fills and clears the nine view fields of a liked-chart row holder. The constructor resolves each
 * id against the row view and writes the result straight into the holder's fields. unbind reverses
 * this by nulling every field and its own holder reference, and it throws if called again. The two
 * methods must name the same set of fields, or a field is either never filled or left pointing at
 * an old row view.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ChartLikeRecyclerViewAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Holder whose fields this object wrote; it is nulled on unbind so the check below can detect a
   * repeated call.
   */
  private ChartLikeRecyclerViewAdapter$ViewHolder target;
  
  public ChartLikeRecyclerViewAdapter$ViewHolder_ViewBinding(ChartLikeRecyclerViewAdapter$ViewHolder target, View view)
  {
    this.target = target;
    // Lookups run in a different order from the field declarations. Only the set of fields
    // matters, and it is the same nine here and in unbind.
    target.mChartLikeCover = Utils.findRequiredViewAsType(view, R.id.item_chart_like_cover, "field 'mChartLikeCover'", ImageView.class);
    target.mChartLikeType = Utils.findRequiredViewAsType(view, R.id.item_chart_like_type, "field 'mChartLikeType'", TextView.class);
    target.mChartLikeTitle = Utils.findRequiredViewAsType(view, R.id.item_chart_like_title, "field 'mChartLikeTitle'", TextView.class);
    target.mChartLikeHeadImg = Utils.findRequiredViewAsType(view, R.id.item_chart_like_headimg, "field 'mChartLikeHeadImg'", ImageView.class);
    target.mChartLikeName = Utils.findRequiredViewAsType(view, R.id.item_chart_like_name, "field 'mChartLikeName'", TextView.class);
    target.mChartLikeConcern = Utils.findRequiredViewAsType(view, R.id.item_chart_like_concern, "field 'mChartLikeConcern'", TextView.class);
    target.mLikeThumbupView = Utils.findRequiredViewAsType(view, R.id.item_chart_thumbup, "field 'mLikeThumbupView'", ImageView.class);
    target.mLikeThumbupCount = Utils.findRequiredViewAsType(view, R.id.item_chart_thumbup_count, "field 'mLikeThumbupCount'", TextView.class);
    target.mChartsLikeView = Utils.findRequiredViewAsType(view, R.id.item_charts_like, "field 'mChartsLikeView'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    ChartLikeRecyclerViewAdapter$ViewHolder target = this.target;
    // Guards against a double unbind, which would otherwise run silently on fields that are
    // already null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mChartLikeCover = null;
    target.mChartLikeType = null;
    target.mChartLikeTitle = null;
    target.mChartLikeHeadImg = null;
    target.mChartLikeName = null;
    target.mChartLikeConcern = null;
    target.mLikeThumbupView = null;
    target.mLikeThumbupCount = null;
    target.mChartsLikeView = null;
  }
}
