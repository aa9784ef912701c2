/*
 * Implements the picker's ImageLoader with Glide. displayImage loads a local file path into the
 * view and shows default_image while loading and on error. clearMemoryCache clears Glide's
 * in-memory cache through the application context.
 */
package com.galvalio.o2o.business.ugc.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.image.picker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        Glide.with(activity)
                .load(Uri.fromFile(new File(path)))
                .error(R.mipmap.default_image)
                .placeholder(R.mipmap.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    @Override
    public void clearMemoryCache() {
        Glide.get(AppContextHolder.getContext()).clearMemory();
    }
}
