/*
 * Adapts a list of SlideDeleteBean objects to swipe-menu rows that show each id and offer delete,
 * top and unread buttons. The list is the caller's own object, so the activity's updates and this
 * adapter's delete button change the same data. Each bind sets fresh click listeners. Only delete
 * changes the data: it removes the row's current entry and redraws. The other buttons and the row
 * itself only show a toast.
 */
package com.teldelix.app.slide_delete;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.teldelix.app.R;
import com.teldelix.app.model.SlideDeleteBean;

import java.util.ArrayList;
import java.util.List;

public class SlideDeleteRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SlideDeleteBean> beans = new ArrayList<>();

    public SlideDeleteRecyclerViewAdapter(final Context context, List<SlideDeleteBean> beans) {
        this.context = context;
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        SlideDeleteBean bean = beans.get(position);
        SlideViewHolder holder = (SlideViewHolder) viewHolder;
        holder.ID.setText(bean.getId());
        // Delete first closes the open swipe menu, then removes the entry at the holder's current
        // position. That position can differ from the bound position after earlier removals.
        holder.delete.setOnClickListener((view) -> {
            Toast.makeText(context, "删除 " + position, Toast.LENGTH_SHORT).show();
            //删除的时候记得设置ViewHolder itemView 为可关闭状态
            ((SwipeMenuLayout) viewHolder.itemView).quickClose();
            beans.remove(viewHolder.getAdapterPosition());
            notifyDataSetChanged();
        });
        holder.top.setOnClickListener((view) -> {
            Toast.makeText(context, "置顶 " + viewHolder.getAdapterPosition(), Toast.LENGTH_SHORT).show();
        });
        holder.unread.setOnClickListener((view) -> {
            Toast.makeText(context, "未读 " + viewHolder.getAdapterPosition(), Toast.LENGTH_SHORT).show();
        });

        holder.itemView.setOnClickListener((view) -> {
            Toast.makeText(context, "点击 " + position, Toast.LENGTH_SHORT).show();
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Each row root must be a SwipeMenuLayout, because the delete handler casts itemView to
        // it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_recyclerview_slidedelete, parent, false);
        return new SlideViewHolder(itemView);
    }

    class SlideViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_id)
        TextView ID;
        @BindView(R.id.tv_accpet)
        Button delete;
        @BindView(R.id.tv_reject)
        Button top;
        @BindView(R.id.tv_advice)
        Button unread;

        public SlideViewHolder(final View itemView) {
            super(itemView);
            // Fills the four @BindView fields through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
