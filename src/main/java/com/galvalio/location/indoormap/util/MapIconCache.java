/*
 * Loads map marker bitmaps lazily and keeps them in a static array indexed like the resource
 * table, so each icon is decoded once until clearIcons drops it. getTypeIcon maps restaurant
 * status codes from StoreTypeHelper to cached icons, and drawNumber stamps a number onto a copy of
 * a bitmap. All state is static and shared by every caller.
 */
package com.galvalio.location.indoormap.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.galvalio.location.R;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.config.AppContextHolder;

@NBSInstrumented
public class MapIconCache {
    
    /**
     * 类型和图标资源的对应
     */
    private static int[] ICONS = {
            R.drawable.map_icon_nav_start,      // 0 起点mark
            R.drawable.map_icon_nav_end,        // 1 终点mark
            R.drawable.map_location_poi,        // 2 定位mark
            R.drawable.map_food_location_green, // 3 餐厅状态
            R.drawable.map_food_location_yellow, // 4 餐厅状态
            R.drawable.map_food_location_red,   // 5 餐厅状态
            R.drawable.map_food_location_deepblue,   // 6 餐厅状态
            R.drawable.map_food_location_red2,
            R.drawable.map_location_poi2,
    };
    
    /**
     * Same length as ICONS; a null slot means that icon has not been decoded yet.
     */
    public static Bitmap[] iconCache = new Bitmap[ICONS.length];
    
    /**
     * Returns the cached bitmap, or decodes the resource at ICONS[type] through the instrumented
     * decoder and caches it. A type outside 0..8 throws ArrayIndexOutOfBoundsException.
     */
    public static Bitmap getIcon(int type) {
        if (iconCache[type] != null) {
            return iconCache[type];
        }
        Resources resources = AppContextHolder.getContext().getResources();
        iconCache[type] = NBSBitmapFactoryInstrumentation.decodeResource(resources, ICONS[type]);
        return iconCache[type];
    }

    /**
     * Maps a status code to an icon: 1001→3, 1002→4, 1003→5, 1004→6, and any other code returns
     * null. For example, the busy code 1003 from getCategoryCode yields the icon at index 5.
     */
    public static Bitmap getTypeIcon(int type) {
        Bitmap bitmap = null;
        switch (type) {
            case StoreTypeHelper.MAP_FOOD_TYPE_FULL:
                bitmap = getIcon(3);
                break;
            case StoreTypeHelper.MAP_FOOD_TYPE_LESS:
                bitmap = MapIconCache.getIcon(4);
                break;
            case StoreTypeHelper.MAP_FOOD_TYPE_BUSY:
                bitmap = MapIconCache.getIcon(5);
                break;
            case StoreTypeHelper.MAP_FOOD_TYPE_EMPTY:
                bitmap = MapIconCache.getIcon(6);
                break;
            default:
                break;
        }
        return bitmap;
    }

    /**
     * Returns a new bitmap of the same size and config, with the source drawn at the origin and
     * the number drawn over it in white 40px text, centred horizontally. The source bitmap is left
     * as it is.
     */
    public static Bitmap drawNumber(Bitmap bitmap, int num) {
        Bitmap newb = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas cv = new Canvas(newb);
        cv.drawBitmap(bitmap, new Matrix(), null);// 在 0，0坐标开始画入原图
        TextPaint textPaint = new TextPaint();
        textPaint.setTextSize(40);
        textPaint.setTypeface(Typeface.DEFAULT);
        textPaint.setColor(Color.WHITE);
        String number = String.valueOf(num);
        // 0 draws nothing and 1..9 get a leading zero, so 7 becomes "07" while 12 stays "12".
        if (Integer.valueOf(number) == 0) {
            number = "";
        } else if (Integer.valueOf(number) < 10) {
            number = "0" + number;
        }
        // 绘制上字
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        Rect bounds = cv.getClipBounds();
        // Centres the font box vertically. With a clip of 0..100 and font top -42, bottom 11: (100
        // - 0 - 11 - 42) / 2 = 23, then 23 + 42 = 65 as the baseline.
        int baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        // 居中绘制
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Drawn 10px above the centred baseline, which is 55 in the example above.
        cv.drawText(number, bounds.centerX(), baseline - 10, textPaint);
        return newb;
    }

    /**
     * Only drops references, so the next getIcon decodes the resource again.
     */
    public static void clearIcons() {
        for (int i = 0; i < iconCache.length; i++) {
            iconCache[i] = null;
        }
        
    }
}
