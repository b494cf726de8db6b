/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): EmoticonsIndicatorView, a row of dots, one per page of the current set, the current one
 * darker. Hidden for sets that do not show an indicator. Dots are drawn in code.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import sj.keyboard.data.PageSetEntity;

public class EmoticonsIndicatorView extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECT = 0xFF888888;

    protected final ArrayList<ImageView> mImageViews = new ArrayList<>();
    private final int mDotSize;
    private final int mDotMargin;

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        mDotSize = (int) (6 * density);
        mDotMargin = (int) (4 * density);
    }

    public void playTo(int position, PageSetEntity pageSetEntity) {
        if (!checkPageSetEntity(pageSetEntity)) {
            return;
        }
        updateIndicatorCount(pageSetEntity.getPageCount());
        select(position);
    }

    public void playBy(int startPosition, int nextPosition, PageSetEntity pageSetEntity) {
        if (!checkPageSetEntity(pageSetEntity)) {
            return;
        }
        updateIndicatorCount(pageSetEntity.getPageCount());
        select(nextPosition);
    }

    /** Index of the highlighted dot, or -1. */
    public int getSelectedPosition() {
        for (int i = 0; i < mImageViews.size(); i++) {
            if (mImageViews.get(i).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    private void select(int position) {
        for (int i = 0; i < mImageViews.size(); i++) {
            ImageView dot = mImageViews.get(i);
            boolean selected = i == position;
            dot.setSelected(selected);
            dot.setImageDrawable(dot(selected ? COLOR_SELECT : COLOR_NORMAL));
        }
    }

    protected boolean checkPageSetEntity(PageSetEntity pageSetEntity) {
        if (pageSetEntity != null && pageSetEntity.isShowIndicator()) {
            setVisibility(VISIBLE);
            return true;
        }
        setVisibility(GONE);
        return false;
    }

    protected void updateIndicatorCount(int count) {
        while (mImageViews.size() < count) {
            ImageView dot = new ImageView(getContext());
            LayoutParams params = new LayoutParams(mDotSize, mDotSize);
            params.leftMargin = mDotMargin;
            params.rightMargin = mDotMargin;
            addView(dot, params);
            mImageViews.add(dot);
        }
        for (int i = 0; i < mImageViews.size(); i++) {
            mImageViews.get(i).setVisibility(i < count ? VISIBLE : GONE);
        }
    }

    private Drawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(mDotSize, mDotSize);
        return drawable;
    }
}
