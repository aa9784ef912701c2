package com.mirero.sdk.model;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class SQLParamToServerAPIParam {

    /**
     * 将SQL的selection和selectionArgs参数解析到{@link Map}<br>
     * 命名规则:xxx=?，多个tag条件用"and"连接
     * 
     * @param selection {@link ContentProvider#update(Uri, android.content.ContentValues, String, String[])}方法中对应参数
     * @param selectionArgs {@link ContentProvider#update(Uri, android.content.ContentValues, String, String[])}
     *            方法中对应参数
     * @return {@link Map}解析结果
     */
    public static Map<String, Object> parseParams(String selection, String[] selectionArgs) {
        Map<String, Object> parsedParams = new HashMap<String, Object>();

        // A null or empty selection, or null args, yields an empty map rather than an error.
        if (selection != null && selectionArgs != null && !TextUtils.isEmpty(selection)) {
            // The split is on the whole word "and" only, so a column such as "brand" stays
            // intact, and keys are lowercased.
            String[] keys = selection.toLowerCase().split("\\band\\b");

            for (int i = 0; i < keys.length; i++) {
                keys[i] = keys[i].trim();

                int tagIndex = keys[i].indexOf("=?");
                // Each piece must contain "=?" after at least one character, otherwise
                // IllegalArgumentException is thrown.
                if (tagIndex <= 0) {
                    throw new IllegalArgumentException();
                }

                String key = keys[i].substring(0, tagIndex).trim();
                if (!TextUtils.isEmpty(key)) {
                    // Arguments are paired with keys by position, and a key with no matching
                    // argument gets "". A repeated key keeps the last value.
                    parsedParams.put(key, i < selectionArgs.length ? selectionArgs[i] : "");
                } else {
                    throw new IllegalArgumentException();
                }
            }
        }

        return parsedParams;
    }
}
