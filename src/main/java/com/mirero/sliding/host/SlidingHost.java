package com.mirero.sliding.host;

/**
 * A page that the sliding layout can fling back (close with a swipe) or move with the page under
 * it.
 */
public interface SlidingHost {

    boolean getCanFlingBack();

    boolean getCanRelativeMove();
}
