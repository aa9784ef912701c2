// Stand-in for the Baidu map SDK (not served by any registry): one driving route of a result.
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {

    private int duration;

    /** Travel time in seconds. */
    public int getDuration() {
        return duration;
    }
}
