package com.mirero.stat;

/**
 * Entry settings of the statistics module: the base address of the UMS report server.
 */
public class WStat {

    private static volatile String umsBaseUrl;

    public static void setUmsBaseUrl(String url) {
        umsBaseUrl = url;
    }

    public static String getUmsBaseUrl() {
        return umsBaseUrl;
    }
}
