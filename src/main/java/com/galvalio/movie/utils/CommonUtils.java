/*
 * Groups helpers for the movie screens: list emptiness, distance text, hiding the keyboard and
 * estimating list scroll offsets. It also lazily builds one shared ImageManager. The ImageManager
 * is given a BitmapLruCache built with 1024*128 and an ImageLoaderConfig. That config puts the
 * disk cache under BaseCoreConfig.ROOT_DIR and sizes the memory cache from the device memory
 * class. formatDistance depends on formatOneDecimal, which depends on hasDecimal, for its metre
 * case.
 */
package com.galvalio.movie.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galvalio.basecore.common.config.BaseCoreConfig;
import com.mirero.base.config.AppContextHolder;
import com.mirero.image.ImageConfig;
import com.mirero.image.ImageManager;
import com.mirero.volley.toolbox.BitmapLruCache;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 电影界面通用工具方法
 */
public class CommonUtils {

    /**
     * 判断列表为空
     */
    public static boolean isListEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * 格式化距离（输入以m为单位）
     * 大于等于1000km 整型，以km为单位
     * 1km~1000km 保留一位小数点，以km为单位
     * 小于1km 以m为单位，保留一位小数点
     */
    public static String formatDistance(String distance) {
        // Input is metres as text. Float.parseFloat throws NumberFormatException on non-numeric
        // text and NullPointerException on null.
        float fDistance = Float.parseFloat(distance);
        String formatedDistance = "";
        // Examples: "1500000" gives (int)1500.0, so "1500 km". "2345" gives round(23.45)=23, then
        // /10, so "2.3 km". "850.26" takes the metre branch and gives "850.3 m".
        if (fDistance >= 1000_000) {
            formatedDistance = (int) (fDistance / 1000) + " km";
        } else if (fDistance >= 1000 && fDistance < 1000_000) {
            // Dividing by 100, rounding and dividing by 10 keeps one decimal in km. A value such
            // as 999999 rounds to 10000/10 and prints "1000.0 km" rather than using the integer
            // branch.
            double temp = Math.round(fDistance / 100.0) / 10.0;
            formatedDistance = Float.toString((float) temp) + " km";
        } else {
            // The original string is passed on rather than the parsed float, so "850" stays "850
            // m" with no decimal added.
            String metre = formatOneDecimal(distance);
            formatedDistance = metre + " m";
        }
        return formatedDistance;
    }

    /**
     * 格式化保留一位小数点
     */
    public static String formatOneDecimal(String value) {
        // Only strings containing a dot are rounded; "12" comes back unchanged and "12.34" becomes
        // "12.3".
        if (hasDecimal(value)) {
            float distance = Float.parseFloat(value);
            // new BigDecimal(float) takes the exact binary value of the float. A written half-way
            // digit can therefore round down when the float sits just below it.
            value = Float.toString(new BigDecimal(distance).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        return value;
    }

    /**
     * 是否存在小数
     */
    public static boolean hasDecimal(String value) {
        // Only looks for a dot, so text like "1e3" counts as having no decimal.
        return value.contains(".");
    }

    /**
     * 图片内存缓存
     */
    private static BitmapLruCache requestQueue;

    /**
     * Called only from the synchronized getImageLoader, which keeps this lazy creation to a single
     * instance.
     */
    private static void initRequestQueue() {
        if (requestQueue == null) {
            requestQueue = new BitmapLruCache(1024 * 128);
        }
    }

    /**
     * For downloading and cache bitmap in memory, to create one instance of the
     * imageLoader class.
     */
    private static ImageManager imageLoader;

    /**
     * The class lock makes concurrent first calls build one ImageManager. The memory cache is
     * created first because it is handed to the ImageManager constructor.
     */
    public synchronized static ImageManager getImageLoader() {
        initRequestQueue();
        if (imageLoader == null) {
            imageLoader = new ImageManager(AppContextHolder.getContext(), new ImageLoaderConfig(), requestQueue);
        }
        return imageLoader;
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        // With nothing focused there is no window token to hide from, so nothing happens. Any
        // exception from the input service is swallowed.
        if (activity.getCurrentFocus() != null) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager) activity
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 计算列表的滚动偏移
     */
    public static int computeScrollOffset(int position, View view, Map<Integer, Integer> infoMap) {
        // A position's height is recorded the first time it is seen and never refreshed
        // afterwards.
        if (!infoMap.containsKey(position)) {
            infoMap.put(position, view.getHeight());
        }
        int totalheight = 0;
        int itemCount = 0;
        // Positions with no recorded height are estimated with the average of the recorded ones.
        // Example: position 3 with heights only for 0 (100) and 3 (200) gives total 300, count 2
        // and average 150. The result is then 300 + 2*150 - bottom = 600 - bottom.
        for (int i = 0; i <= position; i++) {
            Integer h = infoMap.get(i);
            if (h != null) {
                totalheight += h;
                itemCount++;
            }
        }
        if (itemCount == 0) {
            return 0;
        }
        int avgHeight = totalheight / itemCount;
        // Subtracting the view's bottom edge turns the estimated content height up to this item
        // into a scroll offset.
        return totalheight + (position + 1 - itemCount) * avgHeight - view.getBottom();
    }

    /**
     * implements ImageConfig
     */
    private static final class ImageLoaderConfig implements ImageConfig {

        /**
         * Computed once, when the class is initialized, from BaseCoreConfig.ROOT_DIR.
         */
        private static final String cacheDir = BaseCoreConfig.ROOT_DIR + File.separator + "image";

        @Override
        public Context getContext() {
            return AppContextHolder.getContext();
        }

        @Override
        public String getCacheDirectory() {
            return cacheDir;
        }

        @Override
        public Resources getResources() {
            return null;
        }

        @Override
        public int getDiskCacheSize() {
            // 2048 * 64 * 1024 = 134,217,728 bytes, which is 128 MiB and fits in an int.
            return 2048 * 64 * 1024;
        }

        @Override
        public int getMemoryCacheSize() {
            ActivityManager am = ((ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE));
            int memoryClass = am.getMemoryClass();
            int cacheSize = 0;

            // A memory class of 64 MB or less gets 5%, a larger one 10%. Example: memoryClass 128
            // gives 134,217,728 * 0.1, rounded to 13,421,773 bytes.
            if (memoryClass <= 64) {
                cacheSize = Math.round(1024 * 1024 * memoryClass * 0.05f);

            } else {
                cacheSize = Math.round(1024 * 1024 * memoryClass * 0.1f);
            }
            return cacheSize;
        }

        @Override
        public int getMinThreads() {
            // These thread bounds, 1 and 3, are handed to ImageManager through this config.
            return 1;
        }

        @Override
        public int getMaxThreads() {
            return 3;
        }
    }
}
