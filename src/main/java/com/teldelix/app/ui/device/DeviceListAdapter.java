package com.teldelix.app.ui.device;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.callback.DebouncedClickListener;
import com.teldelix.app.callback.ViewClickListener;
import com.teldelix.app.model.DevicesBean;
import com.teldelix.app.util.StringUtils;

import java.util.List;

/**
 * Rows of nearby devices: name, street address, opening hours and the distance (km) once the
 * activity has worked it out. The list is the activity's own, never copied.
 */
public class DeviceListAdapter extends RecyclerView.Adapter<DeviceListAdapter.ViewHolder>
        implements ViewClickListener {
    private final Context context;
    private final List<DevicesBean> devices;
    private OnItemClickListener itemClickListener;

    public DeviceListAdapter(Context context, List<DevicesBean> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_devices, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DevicesBean device = devices.get(position);
        holder.title.setText(device.getAddress());
        holder.address.setText(device.getAddress_detail());
        holder.time.setText(device.getWorktime());
        // Empty until the distance search has answered for this row.
        holder.distance.setText(StringUtils.isEmpty(device.getDistance()) ? "" : device.getDistance() + "km");
        // The tag carries the bind-time position, read back in onClick.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new DebouncedClickListener(this));
    }

    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView address;
        final TextView time;
        final TextView distance;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_device_list_title);
            address = itemView.findViewById(R.id.item_device_list_address);
            time = itemView.findViewById(R.id.item_device_list_time);
            distance = itemView.findViewById(R.id.item_device_list_distance);
        }
    }

    /**
     * Also used by ResumeListAdapter/ResumeListActivity for their row clicks.
     */
    public interface OnItemClickListener {
        /**
         * position indexes the adapter's list; the view is the one clicked.
         */
        void onItemClick(View view, int position);
    }
}
