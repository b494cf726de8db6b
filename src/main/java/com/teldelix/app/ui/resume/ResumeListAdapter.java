/*
 * Adapter for the resume attachment list, reading the same WordBean list the activity mutates, so
 * the activity must call notify methods after each change. Full binds draw the icon, name and
 * upload time, and set the row, checkbox and more button to report their position through onClick
 * to the registered item listener. Partial binds use the "choose_word" and "rename_word" payloads
 * to toggle the checkbox or refresh the title without a full rebind.
 */
package com.teldelix.app.ui.resume;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.WordBean;
import com.teldelix.app.ui.device.DeviceListAdapter;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.util.DateUtils;

import java.util.List;

public class ResumeListAdapter extends RecyclerView.Adapter implements ViewClickListener {
    /**
     * Shared with ResumeListActivity, not copied; getItemCount reads it directly, so it must not
     * be null.
     */
    private List<WordBean> words;
    private final Context context;
    private DeviceListAdapter.OnItemClickListener itemClickListener = null;

    public ResumeListAdapter(Context context, List<WordBean> words) {
        this.context = context;
        this.words = words;
    }

    public void setOnItemClickListener(DeviceListAdapter.OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_word, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!AppUtils.isListEmpty(words)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            WordBean bean = words.get(position);
            // Any name containing ".doc" once lowercased, such as "CV.DOCX", gets the Word icon;
            // everything else, including PDFs, gets the PDF icon.
            viewHolder.mWordIcon
                    .setImageResource(bean.getX119Filename().toLowerCase().contains(".doc") ?
                            R.mipmap.icon_word : R.mipmap.icon_pdf);
            viewHolder.mWordTitle.setText(bean.getX119Filename());
            viewHolder.mWordTime.setText(DateUtils.formatTimestamp(bean.getX119Uploadtime(), DateUtils.dateTimePattern)
                    + context.getString(R.string.upload_text));
            // Each bind attaches new listeners and overwrites the tag, so a recycled row reports
            // its current position rather than the one it was first bound at.
            viewHolder.mWordChoose.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mWordChoose.setTag(position);

            viewHolder.mWordMore.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mWordMore.setTag(position);

            viewHolder.mItemView.setOnClickListener(new DebouncedClickListener(this));
            viewHolder.mItemView.setTag(position);
        }
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            // The tag is the Integer position stored at the last full bind.
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    @Override
    public int getItemCount() {
        return words.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Only the first payload is checked; an unknown payload leaves the row unchanged, and an
        // empty payload list falls back to the full bind.
        if (!AppUtils.isListEmpty(payloads)) {
            ViewHolder viewHolder = (ViewHolder) holder;
            if (payloads.get(0).equals("choose_word")) {
                // Toggles from the current on-screen state rather than storing a choice in the
                // data, so a later full bind does not set it back.
                viewHolder.mWordChoose.setChecked(!viewHolder.mWordChoose.isChecked());
            } else if (payloads.get(0).equals("rename_word")) {
                viewHolder.mWordTitle.setText(words.get(position).getX119Filename());
            }
        } else {
            onBindViewHolder(holder, position);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linearLayout)
        LinearLayout mItemView;
        @BindView(R.id.checkBox)
        CheckBox mWordChoose;
        @BindView(R.id.imageView)
        ImageView mWordIcon;
        @BindView(R.id.title)
        TextView mWordTitle;
        @BindView(R.id.size)
        TextView mWordSize;
        @BindView(R.id.time)
        TextView mWordTime;
        @BindView(R.id.more)
        ImageView mWordMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
