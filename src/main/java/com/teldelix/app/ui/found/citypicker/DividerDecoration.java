/*
 * Draws a thin divider between list rows. Every row gets 0.5 dp of extra bottom space, and that
 * gap is painted in the line color under each visible row except the last one on screen.
 */
package com.teldelix.app.ui.found.citypicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teldelix.app.R;

/**
 * 城市列表item分割线装饰
 *
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private Paint dividerPaint;

    private float dividerHeight;

    public DividerDecoration(Context context) {
        TypedValue typedValue = new TypedValue();

        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int color = context.getResources().getColor(R.color.line_color);
        dividerPaint.setColor(color);

        // 0.5 dp in pixels. At density 3 that is 1.5, truncated to 1 px for the row offset but
        // drawn 1.5 px tall.
        dividerHeight = TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.5f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.bottom = (int) dividerHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Dividers span the list's width inside its horizontal padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // draw a divider below every child except the last one
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            c.drawRect(left, child.getBottom(), right, child.getBottom() + dividerHeight, dividerPaint);
        }
    }
}
