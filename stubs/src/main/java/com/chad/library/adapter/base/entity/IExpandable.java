/* Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.github.CymChad, not served): an item whose sub items the adapter can expand into the list. */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    /** 0 for the outermost level; sub items have a higher level than their parent. */
    int getLevel();
}
