/*
 * Stand-in for XhsEmoticonsKeyboard (com.github.w446108264:XhsEmoticonsKeyboard, not served): PageViewInstantiateListener, which builds the view of one page.
 */
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

public interface PageViewInstantiateListener<T> {

    /** Returns the view of pageEntity, the page at position of the pager container. */
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
