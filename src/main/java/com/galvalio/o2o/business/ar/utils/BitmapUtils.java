package com.galvalio.o2o.business.ar.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.galvalio.location.plaza.model.PlazaItemModel;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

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

    /** The text with the characters from start to end in the given colour. */
    public static CharSequence highlight(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** A plaza read from its JSON form; null when the text holds none. */
    public static PlazaItemModel parse(String data) {
        try {
            return new Gson().fromJson(data, PlazaItemModel.class);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
