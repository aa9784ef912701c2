/*
 * Converts host data between a string map and a GalvalioBaseData object through JSON.
 * constructJson writes map entries as a flat JSON object of string pairs. parseGalvalioBaseData
 * reads such text back into GalvalioBaseData with Gson. Keys reach a field only when they equal
 * its name, which the key constants in GalvalioBaseData supply.
 */
package com.mirero.droidpluginmanager;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.droidpluginmanager.data.GalvalioBaseData;

import java.util.Map;
import java.util.Set;

/**
 * 默认插件管理类
 */
public class GalvalioPluginManager {

    public static final String DATA_KEY = "host_data";


    /**
     * Returns "" for a null or empty map, and "{}" when no entry has both a non-empty key and a
     * non-empty value. For example {a=1, b=""} gives {"a":"1"}. Pairs appear in the map's key
     * iteration order.
     */
    public static String constructJson(Map<String, String> data) {
        String ret = "";
        if (data != null
                && !data.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            builder.append("{");
            Set<String> keys = data.keySet();
            boolean isFirst = true;
            for (String key : keys) {
                if (!TextUtils.isEmpty(key)) {
                    String value = data.get(key);
                    if (!TextUtils.isEmpty(value)) {
                        // The isFirst flag puts a comma only between pairs actually written, so a
                        // skipped entry leaves no stray or leading comma.
                        if (!isFirst) {
                            builder.append(",");
                        } else {
                            isFirst = false;
                        }
                        builder.append(quote(key)).append(":");
                        builder.append(quote(value));
                    }
                }
            }
            builder.append("}");
            ret = builder.toString();
        }
        return ret;
    }

    private static String quote(String s) {
        return new GsonBuilder().disableHtmlEscaping().create().toJson(s);
    }

    /**
     * Returns null for null or empty text and for any exception thrown while parsing, so callers
     * must check for null before using the result.
     */
    public static GalvalioBaseData parseGalvalioBaseData(String bundle) {
        GalvalioBaseData galvalioBaseData = null;
        if (!TextUtils.isEmpty(bundle)) {
            Gson gson = new Gson();
            try {
                galvalioBaseData = NBSGsonInstrumentation.fromJson(gson, bundle, GalvalioBaseData.class);
            } catch (Exception e) {
                galvalioBaseData =null;
            }
        }
        return galvalioBaseData;
    }
}
