package com.mirero.sdk.image.loader.assist;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Progress of one image load; called on the main thread. view is null for loadImage.
 */
public interface ImageLoadingListener {

    void onLoadingStarted(String imageUri, View view);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);

    void onLoadingComplete(String imageUri, View view, Bitmap loadedImage);

    void onLoadingCancelled(String imageUri, View view);
}
