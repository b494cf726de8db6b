package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the nine views of one like-chart row; the fields are filled by the matching _ViewBinding
 * class.
 */
class ChartLikeRecyclerViewAdapter$ViewHolder
  extends RecyclerView.ViewHolder
{
  @BindView(2131362505)
  TextView mChartLikeConcern;
  @BindView(2131362506)
  ImageView mChartLikeCover;
  @BindView(2131362507)
  ImageView mChartLikeHeadImg;
  @BindView(2131362508)
  TextView mChartLikeName;
  @BindView(2131362509)
  TextView mChartLikeTitle;
  @BindView(2131362510)
  TextView mChartLikeType;
  @BindView(2131362516)
  LinearLayout mChartsLikeView;
  @BindView(2131362512)
  TextView mLikeThumbupCount;
  @BindView(2131362511)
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
