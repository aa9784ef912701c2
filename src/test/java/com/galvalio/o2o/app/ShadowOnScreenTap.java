package com.galvalio.o2o.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowView;

/**
 * The on-screen tap check (robolectric.properties turns it on for every test class): when the
 * application starts it registers a listener that each performClick of a test meets first, and
 * that fails the test unless the tapped view is shown in a window and a part of it, with a size,
 * lies on the screen, as a user's tap needs. Robolectric clears the listener after each test.
 */
@Implements(Application.class)
public class ShadowOnScreenTap extends ShadowApplication {

    public static final View.OnClickListener CHECK = ShadowOnScreenTap::check;

    @Implementation
    protected void onCreate() {
        ShadowView.addGlobalPerformClickListener(CHECK);
    }

    static void check(View view) {
        String why = null;
        Rect rect = new Rect();
        DisplayMetrics screen = view.getResources().getDisplayMetrics();
        if (!view.isAttachedToWindow()) {
            why = "in no window";
        } else if (!view.isShown()) {
            why = "hidden, or under a hidden parent";
        } else if (!view.getGlobalVisibleRect(rect)
                || !rect.intersect(0, 0, screen.widthPixels, screen.heightPixels)) {
            why = "of size 0, or outside the screen";
        }
        if (why != null) {
            throw new AssertionError("tap on a view a user cannot see (" + why + "): "
                    + screenOf(view.getContext()) + " " + view.getClass().getSimpleName() + " "
                    + idOf(view) + " " + view.getWidth() + "x" + view.getHeight());
        }
    }

    private static String screenOf(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context == null ? "-" : context.getClass().getName();
    }

    private static String idOf(View view) {
        try {
            return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
