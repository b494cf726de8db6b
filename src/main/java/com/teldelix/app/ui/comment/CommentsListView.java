/*
 * Vertical LinearLayout that holds a comment list and an item listener given through setters.
 * Every constructor chains to the three-argument one, which sets the vertical orientation and
 * keeps the context.
 */
package com.teldelix.app.ui.comment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.teldelix.app.model.CommentBean;

import java.util.List;

public class CommentsListView extends LinearLayout {

    private Context context;

    private List<CommentBean> list;

    private OnItemClickListener listener;

    public interface OnItemClickListener {

    }

    public void setList(List<CommentBean> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CommentsListView(Context context) {
        this(context, null);
    }

    public CommentsListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The one- and two-argument constructors pass null attributes and style 0 here.
     */
    public CommentsListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        this.context = context;
    }

}
