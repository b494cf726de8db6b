/*
 * Fills NameTagActivity's view fields from the inflated source view through Butter Knife's Utils,
 * which throw with the given description if an id is absent or the view has the wrong type. The
 * back and complete views also get click listeners and are kept in fields, so that unbind can
 * detach them after nulling every bound field. Each binding serves one target, and unbind may run
 * only once.
 */
package com.teldelix.app.ui.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teldelix.app.R;

public class NameTagActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings were already
   * cleared.
   */
  private NameTagActivity target;

  private View backView;

  private View completeView;

  public NameTagActivity_ViewBinding(final NameTagActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", LinearLayout.class);
    View view;
    // Fetched as a plain View first so the one reference can be cast for the field, stored for
    // unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = Utils.castView(view, R.id.back_to_previous, "field 'mBackToPrevious'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new NameTagClickListener(this, target));
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete, "field 'mComplete' and method 'onClicked'");
    target.mComplete = Utils.castView(view, R.id.complete, "field 'mComplete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new NameTagBackClickListener(this, target));
    target.mNameContent = Utils.findRequiredViewAsType(source, R.id.name_content, "field 'mNameContent'", EditText.class);
    target.mTagContent = Utils.findRequiredViewAsType(source, R.id.tag_content, "field 'mTagContent'", EditText.class);
    target.mSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'mSize'", TextView.class);
  }

  @Override
  public void unbind() {
    NameTagActivity target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mBackToPrevious = null;
    target.mTitleText = null;
    target.mComplete = null;
    target.mNameContent = null;
    target.mTagContent = null;
    target.mSize = null;

    // The listeners are removed through the stored views, because the target's fields no longer
    // reach them.
    backView.setOnClickListener(null);
    backView = null;
    completeView.setOnClickListener(null);
    completeView = null;
  }
}
