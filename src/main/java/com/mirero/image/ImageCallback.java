package com.mirero.image;

import android.graphics.Bitmap;

/**
 * Receives a bitmap loaded by ImageManager, on the main thread. The bitmap is null when loading
 * failed. The flag is true only for a stand-in bitmap rather than the requested image; the
 * ImageManager never delivers one, so it is always false from it.
 */
public interface ImageCallback {

    void onBitmapLoaded(Bitmap bitmap, boolean stubbed);
}
