package com.mirero.base.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Draws views into bitmaps and writes bitmaps to files.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap into the file at full quality, creating parent directories. True on
     * success.
     */
    public static boolean saveToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format) {
        if (bitmap == null || file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            boolean written = bitmap.compress(format, 100, out);
            out.flush();
            return written;
        } catch (IOException e) {
            return false;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // Nothing to do.
                }
            }
        }
    }

    /**
     * A bitmap of the view as currently laid out, or null when it has no size.
     */
    public static Bitmap getViewBitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
