package com.mirero.widget.draglayout;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * The same helpers as DragLayoutHelper under the names some callers use.
 */
public class DragLayoutUtils {

    public static void attach(View view, DragLayoutListener listener) {
        DragLayoutHelper.attach(view, listener);
    }

    public static void setupPullListener(View view, DragLayoutListener listener) {
        DragLayoutHelper.attach(view, listener);
    }

    /** Links listener to the DragLayout above view, as attach does. */
    public static void scrollToTop(View view, DragLayoutListener listener) {
        DragLayoutHelper.attach(view, listener);
    }

    public static boolean canScrollUp(View view) {
        return DragLayoutHelper.canScrollUp(view);
    }

    /** Same query as canScrollUp. */
    public static boolean isAtTop(View view) {
        return DragLayoutHelper.canScrollUp(view);
    }

    /** Same query as canScrollUp. */
    public static boolean isListViewAtTop(AbsListView listView) {
        return DragLayoutHelper.canScrollUp(listView);
    }

    /** Same query as canScrollUp. */
    public static boolean isScrollViewAtTop(ScrollView scrollView) {
        return DragLayoutHelper.canScrollUp(scrollView);
    }
}
