package com.mirero.sliding.callback;

/**
 * Activity that decides whether it can be closed by swiping it to the right.
 */
public interface SlidingCallback {

    /** whether the page follows the finger at all */
    boolean isSlidable();

    /** whether a swipe past the threshold closes the activity */
    boolean isSwipeBackEnabled();
}
