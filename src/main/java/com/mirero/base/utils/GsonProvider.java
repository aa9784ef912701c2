package com.mirero.base.utils;

import com.google.gson.Gson;

/**
 * The name under which most callers reach com.mirero.base.json.GsonProvider; it hands out the
 * same tolerant Gson.
 */
public class GsonProvider {

    public static Gson getGson() {
        return com.mirero.base.json.GsonProvider.getGson();
    }

    public static Gson get() {
        return getGson();
    }
}
