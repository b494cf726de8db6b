/*
 * Fills and clears the four view fields of a hot-chart row holder. The constructor looks up each
 * view by id in the row and casts it to the field's type, failing if one is missing or of another
 * type. unbind nulls the same fields and drops the holder reference, so the binding no longer
 * keeps the row views reachable.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class ChartHotRecyclerViewAdapter$ViewHolder_ViewBinding
  implements Unbinder
{
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChartHotRecyclerViewAdapter$ViewHolder target;
  
  public ChartHotRecyclerViewAdapter$ViewHolder_ViewBinding(ChartHotRecyclerViewAdapter$ViewHolder target, View view)
  {
    this.target = target;
    target.mChartHotCover = Utils.findRequiredViewAsType(view, R.id.item_chart_hot_image, "field 'mChartHotCover'", ImageView.class);
    target.mChartHotPlayCount = Utils.findRequiredViewAsType(view, R.id.item_chart_hot_play_count, "field 'mChartHotPlayCount'", TextView.class);
    target.mChartHotTitle = Utils.findRequiredViewAsType(view, R.id.item_chart_hot_title, "field 'mChartHotTitle'", TextView.class);
    target.mChartHotView = Utils.findRequiredViewAsType(view, R.id.item_charts_hot, "field 'mChartHotView'", LinearLayout.class);
  }
  
  @Override
  public void unbind()
  {
    ChartHotRecyclerViewAdapter$ViewHolder target = this.target;
    // A second unbind finds target null and fails here, so each binding object can be cleared only
    // once.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.mChartHotCover = null;
    target.mChartHotPlayCount = null;
    target.mChartHotTitle = null;
    target.mChartHotView = null;
  }
}
