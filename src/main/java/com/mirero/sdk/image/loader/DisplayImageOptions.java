package com.mirero.sdk.image.loader;

import android.graphics.Bitmap;

import com.mirero.sdk.image.display.BitmapDisplayerImpl;

/**
 * How one image is shown: placeholder while loading and for an empty URI (0 means none), whether
 * to keep it in the memory and disc caches, the decoding config, a processor applied after
 * decoding and the displayer that puts it in the view.
 */
public final class DisplayImageOptions {

    final int imageResOnLoading;
    final int imageResForEmptyUri;
    final boolean cacheInMemory;
    final boolean cacheOnDisc;
    final Bitmap.Config bitmapConfig;
    final BitmapDisplayerImpl displayer;
    final BitmapProcessor postProcessor;

    private DisplayImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisc = builder.cacheOnDisc;
        bitmapConfig = builder.bitmapConfig;
        displayer = builder.displayer;
        postProcessor = builder.postProcessor;
    }

    public static class Builder {
        private int imageResOnLoading;
        private int imageResForEmptyUri;
        private boolean cacheInMemory;
        private boolean cacheOnDisc;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private BitmapDisplayerImpl displayer;
        private BitmapProcessor postProcessor;

        public Builder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        public Builder cacheInMemory(boolean cacheInMemory) {
            this.cacheInMemory = cacheInMemory;
            return this;
        }

        public Builder cacheOnDisc(boolean cacheOnDisc) {
            this.cacheOnDisc = cacheOnDisc;
            return this;
        }

        public Builder bitmapConfig(Bitmap.Config bitmapConfig) {
            if (bitmapConfig != null) {
                this.bitmapConfig = bitmapConfig;
            }
            return this;
        }

        public Builder displayer(BitmapDisplayerImpl displayer) {
            this.displayer = displayer;
            return this;
        }

        public Builder postProcessor(BitmapProcessor postProcessor) {
            this.postProcessor = postProcessor;
            return this;
        }

        public DisplayImageOptions build() {
            return new DisplayImageOptions(this);
        }
    }
}
