/*
 * Draws letter section headers for a city list. getItemOffsets reserves headerHeight above the
 * first row and above each row whose section differs from the previous row's. onDraw paints a
 * header into that space, and onDrawOver paints a sticky header for the first visible row, pushed
 * up as the next section arrives. The cities list must match the adapter's list position by
 * position, so callers swap it with setCities whenever the adapter's data changes. The parent must
 * use a LinearLayoutManager.
 */
package com.teldelix.app.ui.found.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;
import com.teldelix.app.util.AppUtils;
import com.teldelix.app.model.CityBean;

import java.util.List;

/**
 * 城市列表 section header
 *
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed by layout position; positions outside its range get no header.
     */
    private List<CityBean> cities;
    private TextPaint textPaint;
    private Paint bgPaint;
    private Rect textBounds;
    /**
     * 28 dp in pixels; the height of both the inline and the sticky headers.
     */
    private int headerHeight;
    private int headerColor;
    private int textColor;

    public SectionDecoration(Context context, List<CityBean> cities) {
        this.cities = cities;

        headerHeight = AppUtils.dpToPx(28.0F);
        headerColor = context.getResources().getColor(R.color.background_light_blue);
        textColor = context.getResources().getColor(R.color.text_color_blue);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(headerColor);
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(AppUtils.dpToPx(14.0F));
        textPaint.setColor(textColor);
        textBounds = new Rect();
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the layout position, not the adapter position, so it matches the rows as currently
        // laid out.
        int position = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // With no data or an out-of-range position, no space is reserved.
        if (cities == null || cities.isEmpty() || position > cities.size() - 1 || position <= -1) {
            return;
        }
        // The first row always starts a section.
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 0);
        } else {
            // A row with no section gets no header. Sections are compared as exact strings: for
            // sections "A", "A", "B", space is reserved above rows 0 and 2.
            if (cities.get(position).getSection() == null) {
                return;
            }
            String preCityName = cities.get(position - 1).getSection();
            String currCityName = cities.get(position).getSection();
            if (!currCityName.equals(preCityName)) {
                outRect.set(0, headerHeight, 0, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();

        // Repeats the decisions of getItemOffsets so each header lands exactly in the space
        // reserved for it.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (cities == null || cities.isEmpty() || position > cities.size() - 1 || position <= -1) {
                continue;
            }
            if (position == 0) {
                drawSectionHeader(c, left, right, view, params, position);
            } else {
                if (cities.get(position).getSection() == null) {
                    continue;
                }
                String currCityName = cities.get(position).getSection();
                String preCityName = cities.get(position - 1).getSection();
                if (!currCityName.equals(preCityName)) {
                    drawSectionHeader(c, left, right, view, params, position);
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int firstPosition = layoutManager.findFirstVisibleItemPosition();
        // Nothing is pinned when no row is visible.
        if (firstPosition < 0) {
            return;
        }
        if (cities == null || cities.isEmpty()) {
            return;
        }
        String sectionName = cities.get(firstPosition).getSection();
        View child = parent.findViewHolderForLayoutPosition(firstPosition).itemView;
        boolean flag = false;
        // Push-up effect: if the first visible row is the last of its section and its bottom has
        // risen above headerHeight, the header moves up by the shortfall. With headerHeight 84 and
        // the row's bottom at 50, it moves up 34 px.
        if ((firstPosition + 1) < cities.size() && sectionName != null) {
            if (!sectionName.equals(cities.get(firstPosition + 1).getSection())
                    && (child.getHeight() + child.getTop()) < headerHeight) {

                // save and restore keep the translation from leaking into later drawing on this
                // canvas.
                c.save();
                flag = true;
                c.translate(0, child.getHeight() + child.getTop() - headerHeight);
            }
        }
        // Sticky header background across the padded width at the top of the list.
        c.drawRect(parent.getPaddingLeft(),
                parent.getPaddingTop(),
                parent.getRight() - parent.getPaddingRight(),
                parent.getPaddingTop() + headerHeight,
                bgPaint);
        textPaint.getTextBounds(sectionName, 0, sectionName.length(), textBounds);
        // Text starts at the row's left padding so it lines up with the row text.
        float x = child.getPaddingLeft();
        // The baseline centers the text's bounds in the header: with header 84 and text height 30,
        // y = top + 84 - (42 - 15) = top + 57.
        int y = parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2);
        c.drawText(sectionName, x, y, textPaint);
        if (flag) {
            c.restore();
        }
    }

    /**
     * 绘制 城市列表 section header
     */
    private void drawSectionHeader(Canvas c, int left, int right, View child, RecyclerView.LayoutParams params, int position) {
        // The header rect sits just above the row's top margin, in the space that getItemOffsets
        // reserved.
        c.drawRect(left,
                child.getTop() - params.topMargin - headerHeight,
                right,
                child.getTop() - params.topMargin,
                bgPaint);
        textPaint.getTextBounds(cities.get(position).getSection(), 0, cities.get(position).getSection().length(), textBounds);
        // Vertically centered in the same way as the sticky header, measured up from the bottom of
        // the header area.
        c.drawText(cities.get(position).getSection(),
                child.getPaddingLeft(),
                child.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2),
                textPaint);
    }
}
