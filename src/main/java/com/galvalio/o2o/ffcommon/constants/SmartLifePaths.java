package com.galvalio.o2o.ffcommon.constants;

/**
 * Paths of the smart-life pages that the fixed nav entries open, below the API base URL:
 * base URL + PATH_PREFIX + NAV_n_PATH for the nav with id n.
 */
public class SmartLifePaths {

    /** The smart-life H5 section (as in H5Pages.SMART_LIFE_ARTICLE). */
    public static final String PATH_PREFIX = "/zzq/smartlife";

    public static final String NAV_6_PATH = "/nav?navId=6";
    public static final String NAV_7_PATH = "/nav?navId=7";
    public static final String NAV_8_PATH = "/nav?navId=8";
    public static final String NAV_9_PATH = "/nav?navId=9";
}
