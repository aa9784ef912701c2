// Stand-in for the Baidu map SDK (not served by any registry): one walking route of a result.
package com.baidu.mapapi.search.route;

public class WalkingRouteLine {

    private int duration;

    /** Travel time in seconds. */
    public int getDuration() {
        return duration;
    }
}
