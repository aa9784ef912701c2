/*
 * Prefixes a relative path with a fixed upload-server base address; the path is not encoded.
 */
package com.calvotor.app.util;

public class VideoUtils {

    public static String getVideoUrl(String url) {
        String http = "http://images.cinema-host.example/uploadServer/";
        return http + url;
    }
}
