package com.mirero.image;

import android.content.Context;
import android.content.res.Resources;

/**
 * Settings an ImageManager is built with. Sizes are in bytes.
 */
public interface ImageConfig {

    Context getContext();

    String getCacheDirectory();

    Resources getResources();

    int getDiskCacheSize();

    int getMemoryCacheSize();

    int getMinThreads();

    int getMaxThreads();
}
