/*
 * Looks up a string resource in the app's own package by name at runtime; an unknown name gives
 * identifier 0, and the method then returns an empty string.
 */
package com.galvalio.o2o.framework.util;

import android.content.Context;
import android.content.res.Resources;

public class ResourceUtils {

    /**
     * 按名取某个字符串
     * @param context
     * @param name
     * @return
     */
    public static String getStringByName(Context context, String name) {

        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        int resId = resources.getIdentifier(name, "string", packageName);
        return resId == 0 ? "" : context.getString(resId);

    }
}
