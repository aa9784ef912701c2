package com.mirero.imageblur.jni;

import android.graphics.Bitmap;

/**
 *
 * 图片模糊 C++接口
 *
 */
public class ImageBlur {

    // used to load the 'ImageBlur' library on class initialization.
    static {
        // Runs on first use of this class; a missing library throws UnsatisfiedLinkError there.
        System.loadLibrary("ImageBlur");
    }

    /**
     * blur bitmap using c++ code
     */
    public native static void nativeBlurBitMap(Bitmap bitmap, int radius);

    /**
     * blur int array using c++ code
     */
    public native static void nativeBlurIntArray(int[] intArray, int w, int h, int radius);

}
