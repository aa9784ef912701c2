package com.mirero.base.config;

import android.content.Context;

/**
 * Gives the application context held by AppContextHolder.
 */
public class BaseConfig {

    public static Context getContext() {
        return AppContextHolder.getContext();
    }

    // The server environment as the ordinal of AppEnvironment.ServerEnvironment.
    public static int getServerEnvironment() {
        return AppEnvironment.getServerEnvironment().ordinal();
    }

}
