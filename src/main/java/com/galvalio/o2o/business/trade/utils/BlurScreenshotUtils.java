package com.galvalio.o2o.business.trade.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;

/**
 * Takes a screenshot of an activity and blurs it, for the background of the order waiting view.
 */
public class BlurScreenshotUtils {

    private static final float MAX_RADIUS = 25f;

    /** The last screenshot taken; blurred in place by blurScreenshot. */
    public static Bitmap blurredBitmap;

    public static Bitmap captureActivityScreenshot(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        View decorView = activity.getWindow().getDecorView();
        if (decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new android.graphics.Canvas(bitmap));
        blurredBitmap = bitmap;
        return bitmap;
    }

    /** Blurs the captured screenshot with the given radius (1 to 25). */
    public static Bitmap blurScreenshot(Context context, int radius) {
        if (context == null || blurredBitmap == null) {
            return blurredBitmap;
        }
        float r = Math.max(1f, Math.min(MAX_RADIUS, radius));
        RenderScript rs = RenderScript.create(context);
        try {
            Allocation input = Allocation.createFromBitmap(rs, blurredBitmap);
            Allocation output = Allocation.createTyped(rs, input.getType());
            ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            blur.setRadius(r);
            blur.setInput(input);
            blur.forEach(output);
            output.copyTo(blurredBitmap);
        } finally {
            rs.destroy();
        }
        return blurredBitmap;
    }
}
