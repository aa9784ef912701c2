package com.mirero.app.wanhui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Bitmap helpers of the plaza screens.
 */
public class ImageUtils {

    /**
     * Decodes the drawable and returns a copy with its corners rounded by the radius given as a
     * dimension resource; the caller owns (and recycles) the result. Null when the drawable cannot
     * be decoded.
     */
    public static Bitmap getRoundedCornerBitmap(Context context, int drawableResId, int radiusDimenResId) {
        Bitmap source = BitmapFactory.decodeResource(context.getResources(), drawableResId);
        if (source == null) {
            return null;
        }
        float radius = context.getResources().getDimension(radiusDimenResId);
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return output;
    }
}
