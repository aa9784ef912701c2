package com.galvalio.basecore.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.mirero.base.utils.ViewInflater;
import com.mirero.uicomp.multicolumn.InternalListView;

/**
 * View helpers: inflating layouts, backgrounds and scrolling lists back to the top.
 */
public class ViewUtils {

    public static <T extends View> T newInstance(Context context, int layoutId) {
        return ViewInflater.newInstance(context, layoutId);
    }

    /**
     * Inflates with parent's layout parameters, without attaching to parent.
     */
    public static <T extends View> T newInstance(ViewGroup parent, int layoutId) {
        return ViewInflater.newInstance(parent, layoutId);
    }

    public static void setBackground(View view, Drawable background) {
        ViewInflater.setBackground(view, background);
    }

    public static void scrollToTop(AbsListView listView) {
        if (listView == null) {
            return;
        }
        listView.smoothScrollToPosition(0);
        listView.setSelection(0);
    }

    public static void scrollToTop(InternalListView listView) {
        if (listView == null) {
            return;
        }
        listView.setSelection(0);
    }

    /**
     * Scrolls the first shown list, scroll view or recycler view of the activity behind context
     * back to the top.
     */
    public static void scrollToTop(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        View root = activity.findViewById(android.R.id.content);
        if (root != null) {
            scrollFirstToTop(root);
        }
    }

    private static boolean scrollFirstToTop(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof AbsListView) {
            scrollToTop((AbsListView) view);
            return true;
        }
        if (view instanceof ScrollView) {
            ((ScrollView) view).smoothScrollTo(0, 0);
            return true;
        }
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).scrollToPosition(0);
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (scrollFirstToTop(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
