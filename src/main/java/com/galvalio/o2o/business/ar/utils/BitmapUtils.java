package com.galvalio.o2o.business.ar.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Bitmap helpers of the AR views.
 */
public class BitmapUtils {

    /**
     * Decodes a drawable resource, scaled to width x height; a size of -1 (or below 1) keeps the
     * resource's own size on that side. Null when it cannot be decoded.
     */
    public static Bitmap decodeBitmap(Resources resources, int resId, int width, int height) {
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeResource(resources, resId);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        int targetWidth = width > 0 ? width : bitmap.getWidth();
        int targetHeight = height > 0 ? height : bitmap.getHeight();
        if (targetWidth == bitmap.getWidth() && targetHeight == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }
}
