package com.jalmetro.tsm.sdk;

/**
 * Global SE identity used in TSM requests; set by the app for the SE in use.
 */
public class AppConfig {
    public static String MOBILETYPE = "";
    public static String CPLC = "";
    public static String SEID = "";
}
