package com.mirero.sdk.image.loader;

import android.content.Context;
import android.graphics.Bitmap;

import com.mirero.sdk.cache.disk.AbstractDiscCache;
import com.mirero.sdk.cache.mem.AbstractMemoryCache;
import com.mirero.sdk.image.loader.assist.LRUMemoryCacheBitmapCache;
import com.mirero.sdk.image.loader.assist.QueueProcessingType;
import com.mirero.sdk.net.download.BaseImageDownloader;
import com.mirero.sdk.net.download.ImageDownloader;

/**
 * Setup of the ImageLoader: loader threads and their priority and order, memory cache (default
 * one eighth of the heap), disc cache (default none) and downloader.
 */
public final class ImageLoaderConfiguration {

    static final int DEFAULT_THREAD_POOL_SIZE = 3;

    final Context context;
    final int threadPriority;
    final AbstractMemoryCache<String, Bitmap> memoryCache;
    final AbstractDiscCache discCache;
    final ImageDownloader downloader;
    final QueueProcessingType tasksProcessingType;

    private ImageLoaderConfiguration(Builder builder) {
        context = builder.context;
        threadPriority = builder.threadPriority;
        memoryCache = builder.memoryCache != null ? builder.memoryCache
                : new LRUMemoryCacheBitmapCache((int) (Runtime.getRuntime().maxMemory() / 8));
        discCache = builder.discCache;
        downloader = builder.downloader != null ? builder.downloader : new BaseImageDownloader(context);
        tasksProcessingType = builder.tasksProcessingType;
    }

    public static class Builder {
        private final Context context;
        private int threadPriority = Thread.NORM_PRIORITY - 1;
        private AbstractMemoryCache<String, Bitmap> memoryCache;
        private AbstractDiscCache discCache;
        private ImageDownloader downloader;
        private QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public Builder threadPriority(int threadPriority) {
            this.threadPriority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, threadPriority));
            return this;
        }

        public Builder memoryCache(AbstractMemoryCache<String, Bitmap> memoryCache) {
            this.memoryCache = memoryCache;
            return this;
        }

        /** Images are cached in memory under their URI only, so one size each is kept. */
        public Builder denyCacheImageMultipleSizesInMemory() {
            return this;
        }

        public Builder discCache(AbstractDiscCache discCache) {
            this.discCache = discCache;
            return this;
        }

        public Builder imageDownloader(ImageDownloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public Builder tasksProcessingOrder(QueueProcessingType type) {
            this.tasksProcessingType = type;
            return this;
        }

        public ImageLoaderConfiguration build() {
            return new ImageLoaderConfiguration(this);
        }
    }
}
