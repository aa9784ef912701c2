package com.mirero.base.utils;

import com.google.gson.Gson;

/**
 * Short name for GsonProvider, used by code that calls j.a().
 */
public class j {

    public static Gson a() {
        return com.mirero.base.json.GsonProvider.getGson();
    }
}
