/*
 * Manages one loading-state footer on a RecyclerView whose adapter is a WrapperAdapter; with any
 * other adapter, or none, both methods do nothing. setFooterState adds a new FooterView on first
 * use or reuses the existing one, sets its listener and state, and scrolls to the last position.
 * updateFooterState only changes the state of a footer that already exists: it never adds one and
 * never scrolls.
 */
package com.teldelix.app.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.helper.WrapperAdapter;
import com.teldelix.app.view.FooterView;

public class FooterUtils {

    public static void setFooterState( Context context, RecyclerView recyclerView, FooterView.FooterState state, View.OnClickListener clickListener){

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof WrapperAdapter) {
            final WrapperAdapter wrapperAdapter = (WrapperAdapter) adapter;
            if (wrapperAdapter.getFooterViewsCount() > 0){
                // The footer returned by the adapter is cast to FooterView, so any footer added
                // elsewhere must be of that type.
                FooterView footerView = (FooterView) wrapperAdapter.getFooterView();
                // The footer keeps the listener in every state; setState after it leaves the
                // footer clickable only while it shows the network error.
                footerView.setOnClickListener(clickListener);
                footerView.setState(state);
                recyclerView.scrollToPosition(wrapperAdapter.getItemCount()-1);
            }else{
                FooterView footerView = new FooterView(context);
                footerView.setOnClickListener(clickListener);
                footerView.setState(state);
                // Listener and state are set before the footer is added, so it appears already
                // configured.
                wrapperAdapter.addFooterView(footerView);
                recyclerView.scrollToPosition(wrapperAdapter.getItemCount()-1);
            }
        }
    }

    public static void updateFooterState(RecyclerView recyclerView, FooterView.FooterState state){
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && adapter instanceof WrapperAdapter) {
            final WrapperAdapter wrapperAdapter = (WrapperAdapter) adapter;
            // Without a footer nothing happens, so setFooterState must have run first for a state
            // change to show.
            if (wrapperAdapter.getFooterViewsCount() > 0){
                FooterView footerView = (FooterView) wrapperAdapter.getFooterView();
                footerView.setState(state);
            }
        }
    }

}
