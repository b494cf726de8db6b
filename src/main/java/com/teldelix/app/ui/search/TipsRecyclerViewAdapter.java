/*
 * Shows the suggestion strings as a list and reports which row was tapped. Each bind tags the
 * row's container with its position and routes its clicks through a debounced listener back to
 * this adapter's onClick. That method reads the tag and passes the view and position to the
 * optional TipsItemListener.
 */
package com.teldelix.app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;

import java.util.List;

public class TipsRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    /**
     * Held by reference, so the caller's edits show up once the adapter is notified.
     */
    private final List<String> tips;

    public interface TipsItemListener {
        void onItemClick(View view, int position);
    }

    /**
     * Null until setListener is called; until then taps are dropped.
     */
    private TipsItemListener listener = null;

    public void setListener(TipsItemListener listener) {
        this.listener = listener;
    }

    public TipsRecyclerViewAdapter(Context context, List<String> tips) {
        this.context = context;
        this.tips = tips;
    }

    @Override
    public int getItemCount() {
        return tips.size();
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        View layout = LayoutInflater.from(context).inflate(R.layout.list_item_search_tips, viewGroup, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String tips = this.tips.get(position);
        holder.mTipsContent.setText(tips);
        holder.mTipsView.setOnClickListener(new DebouncedClickListener(this));
        // The tag holds the position at bind time, so after the list changes the rows must be
        // rebound for taps to map to the right tip.
        holder.mTipsView.setTag(position);
    }

    @Override
    public void onClick(View view) {
        // The tag set in onBindViewHolder is an Integer position, which is unboxed here.
        if (listener != null) listener.onItemClick(view, (int) view.getTag());
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mTipsView)
        LinearLayout mTipsView;
        @BindView(R.id.mTipsContent)
        TextView mTipsContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
