package com.teldelix.app.fragment.home.charts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldelix.app.base.BaseFragment;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.view.statusview.StateView;

/**
 * Chart screen with a hot list and a like list inside one scroll view, plus a state view and a
 * refresh button.
 */
public class ChartsFragment
  extends BaseFragment
  implements ViewClickListener, ChartsCallback, ChartsActionListener
{
  @BindView(2131362107)
  NestedScrollView mChartsAll;
  @BindView(2131362124)
  TextView mChartsRefresh;
  @BindView(2131362128)
  LinearLayout mChartsType;
  @BindView(2131362454)
  RecyclerView mHotRecyclerView;
  @BindView(2131362735)
  RecyclerView mLikeRecyclerView;
  @BindView(2131363214)
  StateView mStateView;
  @BindView(2131363282)
  LinearLayout mTitleBar;
  
  /**
   * Only the refresh button's id routes here, through the listener set in
   * ChartsFragment_ViewBinding.
   */
  @OnClick({2131362124})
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
