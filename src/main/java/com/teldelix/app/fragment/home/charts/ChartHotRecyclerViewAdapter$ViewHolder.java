package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;

/**
 * Holds the four views of one hot-chart row; the fields are filled by the matching _ViewBinding
 * class, which the constructor runs.
 */
class ChartHotRecyclerViewAdapter$ViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(R.id.item_chart_hot_image)
  ImageView mChartHotCover;
  @BindView(R.id.item_chart_hot_play_count)
  TextView mChartHotPlayCount;
  @BindView(R.id.item_chart_hot_title)
  TextView mChartHotTitle;
  @BindView(R.id.item_charts_hot)
  LinearLayout mChartHotView;
  
  /**
   * Binds the fields from the inflated row through ChartHotRecyclerViewAdapter$ViewHolder_ViewBinding.
   */
  ChartHotRecyclerViewAdapter$ViewHolder(View itemView)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
