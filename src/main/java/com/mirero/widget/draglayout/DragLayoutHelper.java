package com.mirero.widget.draglayout;

import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;
import android.widget.AbsListView;

/**
 * Links a view inside a DragLayout to the listener that answers the layout's scroll queries, and
 * answers those queries for list and scroll views.
 */
public class DragLayoutHelper {

    /**
     * Sets listener on the nearest DragLayout above view. When view is not in a window yet and no
     * DragLayout is found, the link is made once it is attached.
     */
    public static void attach(View view, DragLayoutListener listener) {
        if (view == null) {
            return;
        }
        if (!linkToDragLayout(view, listener)) {
            view.addOnAttachStateChangeListener(new AttachLinker(listener));
        }
    }

    public static void attachTo(View view, DragLayoutListener listener) {
        attach(view, listener);
    }

    public static void attachDragTarget(View view, DragLayoutListener listener) {
        attach(view, listener);
    }

    public static void attachDragLayout(View view, DragLayoutListener listener) {
        attach(view, listener);
    }

    /**
     * True while view can still scroll up: a list whose first item is not fully shown at the
     * top, or any view that reports it can scroll towards its start.
     */
    public static boolean canScrollUp(View view) {
        if (view == null) {
            return false;
        }
        if (view instanceof AbsListView) {
            AbsListView listView = (AbsListView) view;
            if (listView.getChildCount() == 0) {
                return false;
            }
            return listView.getFirstVisiblePosition() > 0
                    || listView.getChildAt(0).getTop() < listView.getPaddingTop();
        }
        return ViewCompat.canScrollVertically(view, -1);
    }

    public static boolean canScroll(View view) {
        return canScrollUp(view);
    }

    public static boolean canChildScroll(View view) {
        return canScrollUp(view);
    }

    public static boolean isScrollable(View view) {
        return canScrollUp(view);
    }

    /** Same query as canScrollUp: callers hand its answer to the drag layout as "child can scroll". */
    public static boolean isAtTop(View view) {
        return canScrollUp(view);
    }

    static boolean linkToDragLayout(View view, DragLayoutListener listener) {
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent instanceof DragLayout) {
                ((DragLayout) parent).setPositionListener(listener);
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    private static class AttachLinker implements View.OnAttachStateChangeListener {
        private final DragLayoutListener listener;

        AttachLinker(DragLayoutListener listener) {
            this.listener = listener;
        }

        @Override
        public void onViewAttachedToWindow(View v) {
            v.removeOnAttachStateChangeListener(this);
            linkToDragLayout(v, listener);
        }

        @Override
        public void onViewDetachedFromWindow(View v) {
        }
    }
}
