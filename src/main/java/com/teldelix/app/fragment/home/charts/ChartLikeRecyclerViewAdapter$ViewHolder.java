/*
 * Holds the nine views of one liked-chart row so a row can be reused as the list scrolls without
 * looking its views up again. The fields are package-private because the binding class in this
 * package assigns them directly.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;

class ChartLikeRecyclerViewAdapter$ViewHolder
  extends RecyclerView.ViewHolder
{
  /**
   * Each id must exist in the inflated row with a view of the field's type, or binding fails
   * inside the constructor.
   */
  @BindView(R.id.item_chart_like_concern)
  TextView mChartLikeConcern;
  @BindView(R.id.item_chart_like_cover)
  ImageView mChartLikeCover;
  @BindView(R.id.item_chart_like_headimg)
  ImageView mChartLikeHeadImg;
  @BindView(R.id.item_chart_like_name)
  TextView mChartLikeName;
  @BindView(R.id.item_chart_like_title)
  TextView mChartLikeTitle;
  @BindView(R.id.item_chart_like_type)
  TextView mChartLikeType;
  @BindView(R.id.item_charts_like)
  LinearLayout mChartsLikeView;
  @BindView(R.id.item_chart_thumbup_count)
  TextView mLikeThumbupCount;
  @BindView(R.id.item_chart_thumbup)
  ImageView mLikeThumbupView;
  
  /**
   * Binds the fields from the inflated row through ChartLikeRecyclerViewAdapter$ViewHolder_ViewBinding.
   */
  ChartLikeRecyclerViewAdapter$ViewHolder(View itemView)
  {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
