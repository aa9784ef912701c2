package com.mirero.base.config;

import android.content.Context;

/**
 * Gives the application context held by AppContextHolder.
 */
public class GlobalConfig {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

}
