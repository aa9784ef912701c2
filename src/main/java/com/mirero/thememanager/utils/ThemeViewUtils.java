package com.mirero.thememanager.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.mirero.thememanager.ThemeManager;

/**
 * Puts theme resources onto views: the drawable comes from the loaded theme when there is one,
 * else from the app's own resources.
 */
public class ThemeViewUtils {

    public static void setThemedBackground(View view, int drawableResId) {
        if (view == null) {
            return;
        }
        Drawable drawable = ThemeManager.getInstance().getDrawable(drawableResId);
        view.setBackgroundDrawable(drawable);
    }
}
