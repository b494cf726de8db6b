/*
 * Shows a list of CityBean entries as single-name rows in a RecyclerView, reports a row tap
 * through an OnCityClickListener, and scrolls to the first city of a given index letter. The list
 * is held by reference, so the caller owns it and swaps it with setCities, which also refreshes.
 * Scrolling needs a LinearLayoutManager set through setLayoutManager first; without one,
 * scrollToSection finds the row but does not move.
 */
package com.teldelix.app.ui.found.citypicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.model.CityBean;

import java.util.List;

/**
 * 城市列表适配器
 *
 */
public class CityAdapter extends RecyclerView.Adapter {

    private List<CityBean> cities;

    private OnCityClickListener clickListener;

    private Context context;

    private LinearLayoutManager layoutManager;

    /**
     * @param cities 城市列表数据
     */
    public CityAdapter(Context context, List<CityBean> cities) {
        this.cities = cities;
        this.context = context;
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any data is set.
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int posi) {
        CityViewHolder cityViewHolder = (CityViewHolder) holder;
        final CityBean city = cities.get(posi);
        // A null entry is left unbound.
        if (city == null) {
            return;
        }

        cityViewHolder.nameView.setText(city.getX087_AreaName());

        // The listener field is read at click time rather than bind time, so a listener set after
        // binding still receives clicks; posi is the position captured when the row was bound.
        cityViewHolder.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onCitySelected(posi, city);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_citypicker_item_cities, parent, false);
        return new CityViewHolder(view);
    }

    /**
     * 设置城市列表数据
     */
    public void setCities(List<CityBean> cities) {
        this.cities = cities;
        // Full refresh with no diffing: every visible row is bound again.
        this.notifyDataSetChanged();
    }

    /**
     * 城市列表item布局的   ViewHolder
     *
     */
    public static class CityViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        CityViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Compares only the first character of section with the first character of each city's section
     * and scrolls the first match to the very top, offset 0. For example, "B" jumps to the first
     * city whose section starts with B. With no match nothing moves.
     */
    public void scrollToSection(String section) {
        if (cities == null || cities.isEmpty()) {
            return;
        }
        if (TextUtils.isEmpty(section)) {
            return;
        }
        int size = cities.size();
        for (int i = 0; i < size; i++) {
            String firstChar = section.substring(0, 1);
            String targetFirstChar = cities.get(i).getSection().substring(0, 1);
            if (firstChar.equals(targetFirstChar)) {
                if (layoutManager != null) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
                break;
            }
        }
    }

    /**
     * 设置条目点击回调
     */
    public void setOnCityClickListener(OnCityClickListener listener) {
        this.clickListener = listener;
    }

}
