package com.mirero.image;

import com.mirero.base.config.AppContextHolder;

/**
 * Holds the app-wide ImageManager, made on first use with the application context.
 */
public class ImageManagerHolder {

    private static ImageManager instance;

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager(AppContextHolder.getContext(), null, null);
        }
        return instance;
    }
}
