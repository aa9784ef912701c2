package com.mirero.base.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Inflates layouts, either on their own from a context or with a parent's layout params (the
 * parent is used for the params and the context only; the view is not attached to it). The
 * result is returned as the type the caller expects.
 */
@SuppressWarnings("unchecked")
public class ViewInflater {

    public static <T extends View> T inflate(Context context, int layoutId) {
        return (T) LayoutInflater.from(context).inflate(layoutId, null);
    }

    public static <T extends View> T inflate(ViewGroup parent, int layoutId) {
        return (T) LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    public static <T extends View> T newInstance(Context context, int layoutId) {
        return inflate(context, layoutId);
    }

    public static <T extends View> T newInstance(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    public static <T extends View> T inflateFromContext(Context context, int layoutId) {
        return inflate(context, layoutId);
    }

    public static <T extends View> T inflateWithContext(Context context, int layoutId) {
        return inflate(context, layoutId);
    }

    public static <T extends View> T inflateWithContext(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    public static <T extends View> T inflateForParent(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    public static <T extends View> T inflateFromParent(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    public static <T extends View> T inflateInParent(ViewGroup parent, int layoutId) {
        return inflate(parent, layoutId);
    }

    public static void setBackground(View view, Drawable background) {
        if (view != null) {
            view.setBackground(background);
        }
    }

    /**
     * True when the group is a window's decor view: the top of an attached hierarchy, or a view
     * of the platform's DecorView class.
     */
    public static boolean isDecorView(ViewGroup group) {
        if (group == null) {
            return false;
        }
        if (group.getClass().getName().endsWith("DecorView")) {
            return true;
        }
        ViewParent parent = group.getParent();
        return parent != null && !(parent instanceof View) && group.getRootView() == group;
    }

    /**
     * True when view is root itself or lies somewhere inside root's hierarchy.
     */
    public static boolean isSameView(View view, View root) {
        if (view == null || root == null) {
            return false;
        }
        View current = view;
        while (current != null) {
            if (current == root) {
                return true;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    /**
     * Marks the given child of the container as selected and every other child as not selected.
     */
    public static void selectChild(ViewGroup container, View selected) {
        if (container == null) {
            return;
        }
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            child.setSelected(child == selected);
        }
    }
}
