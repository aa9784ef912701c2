// Stand-in for the jPCT 3D renderer (not served by any registry): its logger.
package com.threed.jpct;

public class Logger {

    /**
     * Sets the log level; nothing is logged here.
     */
    public static void setLogLevel(int level) {
    }
}
