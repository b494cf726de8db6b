/*
 * Butterknife view binding for ResumeListActivity. The constructor assigns every bound view field
 * on the activity from source, failing if a required id is missing. It attaches BackClickListener
 * to the back button and UploadClickListener2 to the upload text, both ending in onClicked. The
 * two clicked views are kept so that unbind can detach their listeners after nulling the
 * activity's fields; unbind may run only once.
 */
package com.teldelix.app.ui.resume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.teldelix.app.R;
import com.teldelix.app.view.statusview.StateView;

public class ResumeListActivity_ViewBinding implements Unbinder {
  private ResumeListActivity target;

  private View backView;

  private View uploadView;

  public ResumeListActivity_ViewBinding(ResumeListActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the listener; the description string names both, so a
    // missing view reports which binding needed it.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    backView.setOnClickListener(new BackClickListener(this,target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", TwinklingRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateView = Utils.findRequiredViewAsType(source, R.id.mStateView, "field 'mStateView'", StateView.class);
    view = Utils.findRequiredView(source, R.id.mUploadWords, "field 'mUploadWords' and method 'onClicked'");
    target.mUploadWords = Utils.castView(view, R.id.mUploadWords, "field 'mUploadWords'", TextView.class);
    uploadView = view;
    uploadView.setOnClickListener(new UploadClickListener2(this,target));
  }

  @Override
  public void unbind() {
    ResumeListActivity target = this.target;
    // Clearing target first makes a second call throw here rather than null the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mStateView = null;
    target.mUploadWords = null;

    // Removing the listeners drops their references to this binding and the activity.
    backView.setOnClickListener(null);
    backView = null;
    uploadView.setOnClickListener(null);
    uploadView = null;
  }
}
