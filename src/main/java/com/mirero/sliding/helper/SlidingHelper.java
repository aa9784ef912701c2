package com.mirero.sliding.helper;

import android.view.View;

import com.mirero.sliding.SlidingLayout;
import com.mirero.sliding.util.SlidingLayoutHelper;

/**
 * Registers a view with the sliding layout of its page, so the layout asks the view before a
 * swipe over it starts.
 */
public class SlidingHelper {

    public static void bind(View view, SlidingLayout.Slideable slideable) {
        SlidingLayoutHelper.register(view, slideable);
    }
}
