package com.mirero.sdk.image.loader;

import android.graphics.Bitmap;

/**
 * Changes a loaded bitmap before it is shown (runs on a loader thread).
 */
public interface BitmapProcessor {
    Bitmap process(Bitmap bitmap);
}
