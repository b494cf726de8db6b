/*
 * Fragment for the charts screen, whose view fields are filled by ChartsFragment_ViewBinding from
 * the inflated layout. That binding also attaches the listener on the refresh text that leads to
 * onClicked. onClick, from ViewClickListener, sends clicks handed to the fragment by other code
 * down the same onClicked path.
 */
package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldelix.app.R;
import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.view.statusview.StateView;

public class ChartsFragment
  extends BaseFragment
  implements ViewClickListener, ChartsCallback, ChartsActionListener
{
  @BindView(R.id.charts_all)
  NestedScrollView mChartsAll;
  @BindView(R.id.charts_refresh_hot)
  TextView mChartsRefresh;
  @BindView(R.id.charts_type)
  LinearLayout mChartsType;
  @BindView(R.id.hot_recycler_view)
  RecyclerView mHotRecyclerView;
  @BindView(R.id.like_recycler_view)
  RecyclerView mLikeRecyclerView;
  @BindView(R.id.state_view)
  StateView mStateView;
  @BindView(R.id.title_bar)
  LinearLayout mTitleBar;
  
  /**
   * Tied only to charts_refresh_hot; the binding class attaches the listener for that one view.
   */
  @OnClick({R.id.charts_refresh_hot})
  public void onClicked(View view)
  {
    throw null;
  }

  /** ViewClickListener: clicks handed to the fragment go the same way as the bound refresh click. */
  public void onClick(View view)
  {
    onClicked(view);
  }
  
  protected void initView()
  {
    throw new AbstractMethodError();
  }
  
  protected void initData()
  {
    throw new AbstractMethodError();
  }
  
  protected int getLayoutId()
  {
    throw new AbstractMethodError();
  }
}
