package com.mirero.imageblur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 *
 * 根据缩放比例进行模糊的帮助类
 *
 */
public class DownsampleBlurHelper {

    /**
     * 降低采样率模糊图片
     *
     * @param src 原图
     * @param radius 模糊半径
     * @param scale 缩放倍数
     * @return 处理过的图片
     */
    public static Bitmap blurScaled(Bitmap src, int radius, int scale) {
        // The blur runs on the shrunk copy, and the result stays at the reduced size.
        Bitmap scaledSrc = downscale(src, scale);
        if (scaledSrc == null) {
            return null;
        }
        return ImageBlurHelper.blurPixels(scaledSrc, radius, true);
    }

    /**
     * 降低采样率模糊图片 (native)
     *
     * @param src 原图
     * @param radius 模糊半径
     * @param scale 缩放倍数
     * @return 处理过的图片
     */
    public static Bitmap blurScaledNative(Bitmap src, int radius, int scale) {
        Bitmap scaledSrc = downscale(src, scale);
        if (scaledSrc == null) {
            return null;
        }
        return ImageBlurHelper.blurBitmapNative(scaledSrc, radius, true);
    }


    /**
     * 缩放图片
     *
     * @param src 原图
     * @param scale 缩放倍数
     * @return 缩放后的图片
     */
    private static Bitmap downscale(Bitmap src, int scale) {
        Bitmap bitmap = null;
        // A null source, a recycled source or a scale below 1 gives null.
        if (src == null || scale < 1 || src.isRecycled()) {
            return bitmap;
        }
        int w0 = src.getWidth();
        int h0 = src.getHeight();
        // Integer division: 1080x1920 with scale 4 gives 270x480. A scale larger than either side
        // gives 0, which createBitmap rejects.
        int w = w0 / scale;
        int h = h0 / scale;
        // Always ARGB_8888 and mutable, so the in-place blur can write to it.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas canvas2 = new Canvas(bitmap);
        Paint paint2 = new Paint();
        // Filtering smooths the shrink instead of dropping pixels.
        paint2.setFlags(Paint.FILTER_BITMAP_FLAG);
        Rect src2 = new Rect(0, 0, w0, h0);
        Rect dst2 = new Rect(0, 0, w, h);
        canvas2.drawBitmap(src, src2, dst2, paint2);

        return bitmap;
    }
}
