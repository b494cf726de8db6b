package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the four views of one hot-chart row; the fields are filled by the matching _ViewBinding
 * class, which the constructor runs.
 */
class ChartHotRecyclerViewAdapter$ViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(2131362502)
  ImageView mChartHotCover;
  @BindView(2131362503)
  TextView mChartHotPlayCount;
  @BindView(2131362504)
  TextView mChartHotTitle;
  @BindView(2131362515)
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
