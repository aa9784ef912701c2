package com.mirero.base.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and density conversions. Methods without a context use the system display metrics.
 * Pixel results are rounded to the nearest whole pixel.
 */
public class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        if (context == null) {
            return Resources.getSystem().getDisplayMetrics();
        }
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return getDisplayMetrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return getDisplayMetrics(context).heightPixels;
    }

    /**
     * The screen width in pixels.
     */
    public static int getScreenSize(Context context) {
        return getScreenWidth(context);
    }

    /**
     * The height of the status bar in pixels, or 0 when the system does not tell it.
     */
    public static int getStatusBarHeight(Context context) {
        Resources resources = context == null ? Resources.getSystem() : context.getResources();
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static int getStatusBarHeight() {
        return getStatusBarHeight(null);
    }

    public static int dpToPx(float dp, Context context) {
        return (int) (dp * getDisplayMetrics(context).density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dpToPx(dp, context);
    }

    public static int dpToPx(float dp) {
        return dpToPx(dp, null);
    }

    public static int dipToPx(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dipToPx(Context context, float dp) {
        return dpToPx(dp, context);
    }

    public static int dipToPx(float dp) {
        return dpToPx(dp, null);
    }

    public static int dip2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dip2px(Context context, float dp) {
        return dpToPx(dp, context);
    }

    public static int dip2px(float dp) {
        return dpToPx(dp, null);
    }

    public static int dp2px(float dp, Context context) {
        return dpToPx(dp, context);
    }

    public static int dp2px(Context context, float dp) {
        return dpToPx(dp, context);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp, null);
    }

    /**
     * The exact (unrounded) pixel value of dp on this screen.
     */
    public static float dp(float dp) {
        return dp * getDisplayMetrics(null).density;
    }

    public static int spToPx(float sp, Context context) {
        return (int) (sp * getDisplayMetrics(context).scaledDensity + 0.5f);
    }

    public static float px2dip(float px) {
        return px / getDisplayMetrics(null).density;
    }

    public static float toDp(float px, Context context) {
        return px / getDisplayMetrics(context).density;
    }
}
