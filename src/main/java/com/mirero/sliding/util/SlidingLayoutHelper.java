package com.mirero.sliding.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mirero.sliding.SlidingLayout;

/**
 * Ties views to the {@link SlidingLayout} of their page: registering views that may refuse a
 * swipe, and finding the container that overlays of a view go into.
 */
public class SlidingLayoutHelper {

    /**
     * The view's slideable is asked before a swipe starts over the view.
     */
    public static void register(View view, SlidingLayout.Slideable slideable) {
        SlidingLayout.registerSlideable(view, slideable);
    }

    public static void attach(View view, SlidingLayout.Slideable slideable) {
        register(view, slideable);
    }

    public static void bind(View view, SlidingLayout.Slideable slideable) {
        register(view, slideable);
    }

    public static void bindSlideable(View view, SlidingLayout.Slideable slideable) {
        register(view, slideable);
    }

    public static void unregister(View view) {
        SlidingLayout.unregisterSlideable(view);
    }

    /**
     * The sliding layout the view is in, else the content frame of its window.
     */
    public static ViewGroup getContainer(View view) {
        if (view == null) {
            return null;
        }
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent instanceof SlidingLayout) {
                return (ViewGroup) parent;
            }
            parent = parent.getParent();
        }
        View content = view.getRootView().findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return (ViewGroup) content;
        }
        if (view.getContext() instanceof Activity) {
            View decorContent = ((Activity) view.getContext()).findViewById(android.R.id.content);
            if (decorContent instanceof ViewGroup) {
                return (ViewGroup) decorContent;
            }
        }
        return view.getRootView() instanceof ViewGroup ? (ViewGroup) view.getRootView() : null;
    }

    public static ViewGroup findSlidingContainer(View view) {
        return getContainer(view);
    }

    /**
     * Fills location with the position of the view inside its container (see getContainer).
     */
    public static void getLocationInContainer(int[] location, View view) {
        view.getLocationInWindow(location);
        ViewGroup container = getContainer(view);
        if (container != null) {
            int[] containerLocation = new int[2];
            container.getLocationInWindow(containerLocation);
            location[0] -= containerLocation[0];
            location[1] -= containerLocation[1];
        }
    }

    public static void fillLocation(int[] location, View view) {
        getLocationInContainer(location, view);
    }
}
