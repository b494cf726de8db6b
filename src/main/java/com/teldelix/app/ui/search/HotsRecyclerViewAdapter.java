/*
 * Shows a ranked list of hot search strings in a RecyclerView. Each row shows its one-based rank
 * and the text. The first three rows get their own rank colours, white text and a visible image.
 * Clicks on a row go through a debounced listener back to this adapter, which reads the row
 * position from the view tag and passes it to the optional OnItemClickListener.
 */
package com.teldelix.app.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.util.AppUtils;

import java.util.List;

public class HotsRecyclerViewAdapter extends RecyclerView.Adapter implements ViewClickListener {

    private final Context context;
    private final List<String> hotList;
    /**
     * Stays null until setOnItemClickListener is called, and clicks are then ignored.
     */
    private OnItemClickListener itemClickListener = null;

    public HotsRecyclerViewAdapter(Context context, List<String> hotList) {
        this.context = context;
        this.hotList = hotList;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        return hotList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // When the list is empty the holder is left unbound, though getItemCount already returns
        // zero in that case.
        if (!AppUtils.isListEmpty(hotList)) {
            String content = hotList.get(i);

            holder.mHotContent.setText(content);
            // Positions 0 to 2 use white text, and every other row uses the dark colour.
            holder.mHotContent.setTextColor(i < 3 ? context.getResources().getColor(R.color.color_FFFFFF) :
                    context.getResources().getColor(R.color.color_222222));
            holder.mHotImg.setVisibility(i < 3 ? View.VISIBLE : View.GONE);
            // The rank is one-based, so position 0 shows "1" and position 3 shows "4".
            holder.mHotNumber.setText((i + 1) + "");

            // Each of the top three ranks has its own colour, and the rest fall back to the same
            // dark colour as their text.
            if (i == 0) {
                holder.mHotNumber.setTextColor(context.getResources().getColor(R.color.color_FF4F4F));
            } else if (i == 1) {
                holder.mHotNumber.setTextColor(context.getResources().getColor(R.color.color_FFA34F));
            } else if (i == 2) {
                holder.mHotNumber.setTextColor(context.getResources().getColor(R.color.color_FFD54F));
            } else {
                holder.mHotNumber.setTextColor(context.getResources().getColor(R.color.color_222222));
            }
            // A new listener is attached on every bind, replacing the one from the holder's
            // previous row.
            holder.mHotView.setOnClickListener(new DebouncedClickListener(this));
            // The position is stored as an Integer tag and unboxed again in onClick.
            holder.mHotView.setTag(i);
        }
    }

    @Override
    public void onClick(View view) {
        if (null != itemClickListener) {
            // The position passed on is the one stored when the row was last bound.
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself, while the parent
        // still supplies layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_hot_item, parent, false);
        return new ViewHolder(view);
    }


    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.hotView)
        LinearLayout mHotView;
        @BindView(R.id.hotNumber)
        TextView mHotNumber;
        @BindView(R.id.hotContent)
        TextView mHotContent;
        @BindView(R.id.hotImg)
        ImageView mHotImg;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the four fields through the generated
            // HotsRecyclerViewAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }

    }
}
