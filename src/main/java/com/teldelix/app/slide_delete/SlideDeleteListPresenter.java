/*
 * Builds fake list pages of SlideDeleteBean objects whose ids are consecutive numbers as strings,
 * and sends them to the view. The constructor registers itself with the activity through
 * setPresenter, so creating it is enough to link the two. refresh sends the first page through
 * showItems. loadMore advances page and sends the next block through appendItems. Both return
 * without sending anything while isLoading is true.
 */
package com.teldelix.app.slide_delete;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.teldelix.app.model.SlideDeleteBean;

import java.util.ArrayList;
import java.util.List;

public class SlideDeleteListPresenter implements SlideDeletePresenter {
    private final Activity activity;
    private final SlideDeleteView view;
    private final String TAG = "SlideDeletePresenter";
    private     int page = 0;
    private int pageSize = 10;
    private boolean isLoading = false;

    @SuppressLint("RestrictedApi")
    public SlideDeleteListPresenter(Activity activity) {
        this.activity = activity;
        // The activity must implement SlideDeleteView, or this cast throws ClassCastException
        // before the null check runs.
        SlideDeleteView contract = (SlideDeleteView) activity;
        androidx.core.util.Preconditions.checkNotNull(contract, "SlideDeleteContract cannot be null!");
        this.view = (SlideDeleteView) contract;
        this.view.setPresenter(this);
    }

    @Override
    public void refresh(){
        List items= new ArrayList<SlideDeleteBean>();
        if (isLoading){
            return;
        }
        page = 0;
        for (int i=0; i<pageSize; i++){
            SlideDeleteBean bean = new SlideDeleteBean();
            // Refresh always produces ids 0 through pageSize-1 and resets page to 0.
            bean.setId(i+"");
            items.add(bean);
        }
        view.showItems(items);

    }
    @Override
    public void loadMore(){
        List items= new ArrayList<SlideDeleteBean>();
        if (isLoading){
            return;
        }
        page++;
        // With pageSize 10, the first loadMore has page 1 and yields ids 10..19; refresh resets
        // page, so the next load follows the first page again.
        for (int i=page*pageSize; i<pageSize+page*pageSize; i++){
            SlideDeleteBean bean = new SlideDeleteBean();
            bean.setId(i+"");
            items.add(bean);
        }
        view.appendItems(items);

    }

}
