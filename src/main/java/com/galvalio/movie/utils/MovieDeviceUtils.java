/*
 * Static device helpers: a cached screen size, a two-style text span builder, a platform version
 * check, touch slop, location provider checks and clearing the fullscreen flag. The only state is
 * the Rect that getScreenRect caches.
 */
package com.galvalio.movie.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.mirero.base.config.AppContextHolder;

/**
 * 设备工具类
 */
public class MovieDeviceUtils {
    /**
     * Filled by the first getScreenRect call and reused afterwards, and the same instance is
     * handed to every caller.
     */
    private static Rect screenRect;

    /**
     * 获取屏幕大小（首次获取后缓存）.
     */
    public static Rect getScreenRect(Context context) {
        if (screenRect == null) {
            // The size is the display's width and height in pixels at the moment of the first
            // call; later calls do not read the display again.
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();
            screenRect = new Rect();
            screenRect.set(0, 0, display.getWidth(), display.getHeight());
        }
        return screenRect;
    }


    /**
     * 分段设置文字样式.
     */
    public static SpannableString styleSplitText(Context context, CharSequence text, int splitIndex, int style1, int style2) {
        SpannableString spannableString;
        // Null or empty text gives a span-free empty string, and splitIndex is not checked in that
        // case.
        if (TextUtils.isEmpty(text)) {
            spannableString = new SpannableString("");
        } else {
            spannableString = new SpannableString(text);

            // splitIndex must lie within 0..text.length(), otherwise setSpan throws. For example,
            // "12.5" with splitIndex 2 gives style1 to "12" and style2 to ".5".
            spannableString.setSpan(new TextAppearanceSpan(context, style1), 0, splitIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new TextAppearanceSpan(context, style2), splitIndex, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 是否为4.4及以上版本.
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /**********************
     * 获取TouchSlop
     **************************/
    public static int getTouchSlop() {
        // The value is scaled to the screen density of the app context.
        return ViewConfiguration.get(AppContextHolder.getContext()).getScaledTouchSlop();
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = false;
        // Only the GPS provider counts, so a device with just network location on returns false
        // here but true from isLocationEnabled.
        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            gps = true;
        }

        return gps;
    }

    /**
     * Location is usable when either the GPS or the network provider is on.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /** 退出全屏状态 */
	public static void exitFullscreen(Activity activity) {
		WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
		// Clears only the FLAG_FULLSCREEN bit and keeps all other window flags. Writing the params
		// back through setAttributes is what makes the window apply the change.
		attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
		activity.getWindow().setAttributes(attrs);
	}

}
