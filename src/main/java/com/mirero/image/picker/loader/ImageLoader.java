package com.mirero.image.picker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Shows a local image in the picker's grid; the app supplies one through ImagePicker.setImageLoader.
 */
public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
