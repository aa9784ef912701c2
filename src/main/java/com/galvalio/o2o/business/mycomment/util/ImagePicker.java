package com.galvalio.o2o.business.mycomment.util;

/**
 * The picked-pictures store under the name the movie comment and comment success pages use; it
 * shares its pictures with ImageManager.
 */
public class ImagePicker extends ImageManager {

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return INSTANCE;
    }
}
