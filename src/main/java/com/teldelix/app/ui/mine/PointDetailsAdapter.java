/*
 * Shows PointDetailsBean entries in a RecyclerView, one item_point_details row per entry.
 * onCreateViewHolder inflates the row and the ViewHolder binds its three text views.
 * onBindViewHolder then fills them with the note, the time formatted by DateUtils, and a signed
 * amount colored by its sign. The list is kept as passed, so the caller edits it and notifies the
 * adapter.
 */
package com.teldelix.app.ui.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;
import com.teldelix.app.model.PointDetailsBean;

import java.util.List;

public class PointDetailsAdapter extends RecyclerView.Adapter {

    private final Context context;
    private final List<PointDetailsBean> items;

    public PointDetailsAdapter(Context context, List<PointDetailsBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.details_title) TextView mDetailsTitle;
        @BindView(R.id.details_time) TextView mDetailsTime;
        @BindView(R.id.details_num) TextView mDetailsNum;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns early and leaves the row's views as they were when AppUtils.isListEmpty reports
        // the list empty.
        if (AppUtils.isListEmpty(items)) {
            return;
        }

        // The cast holds because onCreateViewHolder returns only this ViewHolder type.
        ViewHolder itemHolder = (ViewHolder) holder;
        PointDetailsBean item = items.get(position);

        String p13Note = item.getP13Note();
        itemHolder.mDetailsTitle.setText(p13Note);
        long time = item.getP13Time();
        String formatedString = DateUtils.formatTime(time, DateUtils.dateTimeSecondPattern);
        itemHolder.mDetailsTime.setText(formatedString);
        double sum = item.getP13Sum();
        // Non-negative sums get a leading plus sign, while negatives already carry their minus.
        // For example, 5.0 shows as +5.0, -3.5 shows as -3.5, and 0.0 shows as +0.0.
        itemHolder.mDetailsNum.setText((sum >= 0) ?  "+"+sum :  sum + "");
        // Uses the same test as the text, so zero is shown in the green color along with its plus
        // sign.
        itemHolder.mDetailsNum.setTextColor(context.getResources().getColor((sum >= 0) ? R.color.green_33CC00
                : R.color.red_BD3863));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it, since RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_point_details, parent, false);
        return new ViewHolder(view);
    }
}
