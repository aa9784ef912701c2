package com.mirero.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mirero.volley.toolbox.BitmapLruCache;

/**
 * Loads bitmaps from URLs or local file paths through Glide and keeps them in a memory cache.
 * Callbacks run on the main thread.
 */
public class ImageManager {

    private static final int DEFAULT_MEMORY_CACHE_KB = 8 * 1024;

    private final Context context;
    private final BitmapLruCache memoryCache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * config may be null; the memory cache is the given one, else one sized by
     * config.getMemoryCacheSize(), else 8 MB.
     */
    public ImageManager(Context context, ImageConfig config, BitmapLruCache cache) {
        Context base = context;
        if (base == null && config != null) {
            base = config.getContext();
        }
        this.context = base != null ? base.getApplicationContext() : null;
        if (cache != null) {
            memoryCache = cache;
        } else if (config != null && config.getMemoryCacheSize() > 0) {
            memoryCache = new BitmapLruCache(Math.max(1, config.getMemoryCacheSize() / 1024));
        } else {
            memoryCache = new BitmapLruCache(DEFAULT_MEMORY_CACHE_KB);
        }
    }

    public void loadImage(String url, ImageCallback callback) {
        loadImage(url, callback, 0, 0);
    }

    /**
     * Loads url scaled to fit within maxWidth x maxHeight (0 or less: the image's own size) and
     * hands the bitmap, or null on failure, to callback.
     */
    public void loadImage(final String url, final ImageCallback callback, final int maxWidth, final int maxHeight) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new LoadTask(url, callback, maxWidth, maxHeight));
            return;
        }
        if (TextUtils.isEmpty(url) || context == null) {
            deliver(callback, null);
            return;
        }
        final String key = cacheKey(url, maxWidth, maxHeight);
        Bitmap cached = memoryCache.getBitmap(key);
        if (cached != null && !cached.isRecycled()) {
            deliver(callback, cached);
            return;
        }
        int width = maxWidth > 0 ? maxWidth : Target.SIZE_ORIGINAL;
        int height = maxHeight > 0 ? maxHeight : Target.SIZE_ORIGINAL;
        Glide.with(context).load(url).asBitmap().into(new BitmapTarget(key, callback, width, height));
    }

    public void load(String url, ImageCallback callback, int maxWidth, int maxHeight) {
        loadImage(url, callback, maxWidth, maxHeight);
    }

    public void get(String url, ImageCallback callback) {
        loadImage(url, callback, 0, 0);
    }

    public void loadBitmap(String url, ImageCallback callback) {
        loadImage(url, callback, 0, 0);
    }

    /** Resumes loads paused by release. */
    public void prepare() {
        if (context != null) {
            Glide.with(context).resumeRequests();
        }
    }

    /** Pauses pending loads and drops the memory cache. */
    public void release() {
        memoryCache.evictAll();
        if (context != null) {
            Glide.with(context).pauseRequests();
            Glide.get(context).clearMemory();
        }
    }

    private static String cacheKey(String url, int maxWidth, int maxHeight) {
        return "#W" + maxWidth + "#H" + maxHeight + url;
    }

    private static void deliver(ImageCallback callback, Bitmap bitmap) {
        if (callback != null) {
            callback.onBitmapLoaded(bitmap, false);
        }
    }

    private class LoadTask implements Runnable {
        private final String url;
        private final ImageCallback callback;
        private final int maxWidth;
        private final int maxHeight;

        LoadTask(String url, ImageCallback callback, int maxWidth, int maxHeight) {
            this.url = url;
            this.callback = callback;
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
        }

        @Override
        public void run() {
            loadImage(url, callback, maxWidth, maxHeight);
        }
    }

    private class BitmapTarget extends SimpleTarget<Bitmap> {
        private final String key;
        private final ImageCallback callback;

        BitmapTarget(String key, ImageCallback callback, int width, int height) {
            super(width, height);
            this.key = key;
            this.callback = callback;
        }

        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
            if (resource != null) {
                memoryCache.putBitmap(key, resource);
            }
            deliver(callback, resource);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            deliver(callback, null);
        }
    }
}
