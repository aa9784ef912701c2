package com.galvalio.o2o.business.home2.util;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Loads pictures of the note pages into image views at a given size.
 */
public final class ImageLoaderUtils {

    private ImageLoaderUtils() {
    }

    /**
     * Loads a local file path or a web address into the view, decoded at width x height.
     */
    public static void loadImage(String path, int width, int height, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(path)) {
            return;
        }
        if (path.startsWith("http://") || path.startsWith("https://")) {
            Glide.with(imageView.getContext()).load(path).override(width, height).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(new File(path)).override(width, height).into(imageView);
        }
    }
}
