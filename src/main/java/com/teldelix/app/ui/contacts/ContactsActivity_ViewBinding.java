package com.teldelix.app.ui.contacts;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teldelix.app.R;

/**
 * Wires ContactsActivity's views; each clickable view forwards to the screen's click method.
 */
public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  private View viewBackToPrevious;

  private View viewBindMobile;

  private View viewAllConcern;

  public ContactsActivity_ViewBinding(final ContactsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_to_previous, "field 'mBackToPrevious' and method 'onClicked'");
    target.mBackToPrevious = view;
    viewBackToPrevious = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contacts_bind_mobile, "field 'mBindMobile' and method 'onClicked'");
    target.mBindMobile = Utils.castView(view, R.id.contacts_bind_mobile, "field 'mBindMobile'", TextView.class);
    viewBindMobile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mOnlineCount = Utils.findRequiredViewAsType(source, R.id.contacts_online_count, "field 'mOnlineCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contacts_all_concern, "field 'mAllConcern' and method 'onClicked'");
    target.mAllConcern = Utils.castView(view, R.id.contacts_all_concern, "field 'mAllConcern'", TextView.class);
    viewAllConcern = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mNoMoreContacts = Utils.findRequiredViewAsType(source, R.id.no_more_contacts, "field 'mNoMoreContacts'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackToPrevious = null;
    target.mBindMobile = null;
    target.mOnlineCount = null;
    target.mAllConcern = null;
    target.mRecyclerView = null;
    target.mNoMoreContacts = null;

    viewBackToPrevious.setOnClickListener(null);
    viewBackToPrevious = null;
    viewBindMobile.setOnClickListener(null);
    viewBindMobile = null;
    viewAllConcern.setOnClickListener(null);
    viewAllConcern = null;
  }
}
