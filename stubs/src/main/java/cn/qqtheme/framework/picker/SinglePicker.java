/*
 * Stand-in for AndroidPicker 1.4.x (cn.qqtheme.framework:WheelPicker, not served): SinglePicker<T>, a one-wheel picker over a list; each row shows
 * the item's toString().
 */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

public class SinglePicker<T> extends WheelPicker {

    public interface OnItemPickListener<T> {
        void onItemPicked(int index, T item);
    }

    private final List<T> items;
    private int selectedIndex;
    private OnItemPickListener<T> onItemPickListener;

    /** items is kept, not copied: later changes to the list show on the next g(). */
    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items == null ? new ArrayList<>() : items;
    }

    public SinglePicker(Activity activity, T[] items) {
        this(activity, items == null ? new ArrayList<>() : Arrays.asList(items));
    }

    /** Row selected when the picker opens. */
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.onItemPickListener = listener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = newColumnRow();
        List<String> names = new ArrayList<>();
        for (T item : items) {
            names.add(String.valueOf(item));
        }
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            selectedIndex = 0;
        }
        WheelView wheel = createWheel();
        wheel.setItems(names, selectedIndex);
        wheel.setOnItemSelectListener(index -> selectedIndex = index);
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onItemPickListener != null && selectedIndex >= 0 && selectedIndex < items.size()) {
            onItemPickListener.onItemPicked(selectedIndex, items.get(selectedIndex));
        }
    }
}
