/*
 * Reads the platform's internal status_bar_height dimension id through reflection and resolves it
 * to pixels for the given context.
 */
package com.galvalio.location.util;

import android.content.Context;

import java.lang.reflect.Field;

/**
 * 状态栏的util类
 */
public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        Class<?> c = null;
        Object obj = null;
        Field field = null;
        int x = 0, sbar = 38;//38是状态栏的默认高度
        try {
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            sbar = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return sbar;
    }
}
