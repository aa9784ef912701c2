package com.jalbemex.frm.utils;

import android.os.Environment;

/**
 * Settings of the indoor map framework: where map files are kept, the map server and zoom limits.
 */
public class Constants {

    /** Folder of the downloaded map files, ending with "/". */
    public static String MAP_PATH = Environment.getExternalStorageDirectory().getPath() + "/indoormap/map/";

    /** Root URL of the map server, ending with "/"; set by XunluMap.setUrlRelease. */
    public static String URL_ROOT_RELEASE = "";

    /** Text size in pixels of the route popups. */
    public static float TEXTPT = 28f;

    /** Smallest zoom factor of the map. */
    public static float ZOOM_MIN = 0.5f;
}
