/*
 * Passes one bitmap between callers through a static field that anyone can set and read.
 */
package com.galvalio.o2o.business.home2.utils;

import android.graphics.Bitmap;

/**
 * <p>
 *  通过图片的持有实例Holder方式传递bitmap
 * </p>
 */
public class BitmapHolder {
    public static Bitmap bitmap;
}
