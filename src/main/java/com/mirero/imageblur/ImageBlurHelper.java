package com.mirero.imageblur;

import android.graphics.Bitmap;

import com.mirero.imageblur.jni.ImageBlur;

/**
 *
 * 模糊图片帮助类
 *
 */
public class ImageBlurHelper {

    /**
     * 读取像素数组后模糊图片
     */
    public static Bitmap blurPixels(Bitmap src, int radius, boolean inPlace) {
        /*
         * We need the source bitmap as an int array and we will write the
         * blurred pixels into the destination array.
         */
        Bitmap dst;
        // In place, src must be mutable for setPixels; otherwise a mutable copy is blurred and src
        // is left untouched.
        if (inPlace) {
            dst = src;
        } else {
            dst = src.copy(src.getConfig(), true);
        }

        // A radius below 1 yields null instead of a bitmap.
        if (radius < 1) {
            return null;
        }
        // Get image size
        int w = dst.getWidth();
        int h = dst.getHeight();
        // Get pixels
        int[] currentPixels = new int[w * h];
        // Stride w packs rows densely: 100x50 gives 5000 ints, with pixel (x,y) at y*w+x.
        dst.getPixels(currentPixels, 0, w, 0, 0, w, h);
        // Blur
        ImageBlur.nativeBlurIntArray(currentPixels, w, h, radius);
        // Output
        dst.setPixels(currentPixels, 0, w, 0, 0, w, h);
        return dst;
    }

    /**
     * 使用 C++ 代码模糊图片
     */
    public static Bitmap blurBitmapNative(Bitmap src, int radius, boolean inPlace) {
        Bitmap dst;
        if (inPlace) {
            dst = src;
        } else {
            dst = src.copy(src.getConfig(), true);
        }
        if (radius < 1) {
            return null;
        }
        ImageBlur.nativeBlurBitMap(dst, radius);
        return dst;
    }

}
