package com.mirero.sdk.image.loader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.mirero.base.config.AppContextHolder;
import com.mirero.sdk.image.loader.assist.FailReason;
import com.mirero.sdk.image.loader.assist.ImageLoadingListener;
import com.mirero.sdk.image.loader.assist.QueueProcessingType;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads images (network, file or content URIs) on background threads, through the memory and disc
 * caches of its configuration, and shows them in ImageViews on the main thread. A view that is
 * given a new URI before its old load finishes shows only the new image.
 */
public class ImageLoader {

    private static volatile ImageLoader sInstance;

    private ImageLoaderConfiguration configuration;
    private ThreadPoolExecutor executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<ImageView, String> viewUris =
            Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
    private final DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder().build();

    public static ImageLoader getInstance() {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader();
                }
            }
        }
        return sInstance;
    }

    protected ImageLoader() {
    }

    /** Only the first configuration counts. */
    public synchronized void init(ImageLoaderConfiguration config) {
        if (config == null) {
            throw new IllegalArgumentException("configuration is null");
        }
        if (configuration == null) {
            configuration = config;
            executor = createExecutor(config);
        }
    }

    public void displayImage(String uri, ImageView imageView) {
        displayImage(uri, imageView, null, null);
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, imageView, options, null);
    }

    /** Call on the main thread. */
    public void displayImage(final String uri, final ImageView imageView, DisplayImageOptions options,
            final ImageLoadingListener listener) {
        if (imageView == null) {
            throw new IllegalArgumentException("imageView is null");
        }
        final DisplayImageOptions opts = options == null ? defaultOptions : options;
        ensureConfigured();

        if (TextUtils.isEmpty(uri)) {
            viewUris.remove(imageView);
            if (listener != null) {
                listener.onLoadingStarted(uri, imageView);
            }
            if (opts.imageResForEmptyUri != 0) {
                imageView.setImageResource(opts.imageResForEmptyUri);
            } else {
                imageView.setImageDrawable(null);
            }
            if (listener != null) {
                listener.onLoadingComplete(uri, imageView, null);
            }
            return;
        }

        viewUris.put(imageView, uri);
        if (listener != null) {
            listener.onLoadingStarted(uri, imageView);
        }

        Bitmap cached = opts.cacheInMemory ? configuration.memoryCache.get(uri) : null;
        if (cached != null && !cached.isRecycled()) {
            show(cached, imageView, opts);
            if (listener != null) {
                listener.onLoadingComplete(uri, imageView, cached);
            }
            return;
        }

        if (opts.imageResOnLoading != 0) {
            imageView.setImageResource(opts.imageResOnLoading);
        } else {
            imageView.setImageDrawable(null);
        }

        final int targetWidth = imageView.getWidth();
        final int targetHeight = imageView.getHeight();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (!uri.equals(viewUris.get(imageView))) {
                    postCancelled(uri, imageView, listener);
                    return;
                }
                final Bitmap bitmap;
                try {
                    bitmap = load(uri, opts, targetWidth, targetHeight);
                } catch (final Throwable t) {
                    postFailed(uri, imageView, listener, t);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!uri.equals(viewUris.get(imageView))) {
                            if (listener != null) {
                                listener.onLoadingCancelled(uri, imageView);
                            }
                            return;
                        }
                        viewUris.remove(imageView);
                        show(bitmap, imageView, opts);
                        if (listener != null) {
                            listener.onLoadingComplete(uri, imageView, bitmap);
                        }
                    }
                });
            }
        });
    }

    /** Loads the image without showing it; the listener gets it on the main thread. */
    public void loadImage(final String uri, DisplayImageOptions options, final ImageLoadingListener listener) {
        final DisplayImageOptions opts = options == null ? defaultOptions : options;
        ensureConfigured();
        if (listener != null) {
            listener.onLoadingStarted(uri, null);
        }
        if (TextUtils.isEmpty(uri)) {
            if (listener != null) {
                listener.onLoadingComplete(uri, null, null);
            }
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try {
                    Bitmap cached = opts.cacheInMemory ? configuration.memoryCache.get(uri) : null;
                    bitmap = cached != null ? cached : load(uri, opts, 0, 0);
                } catch (final Throwable t) {
                    postFailed(uri, null, listener, t);
                    return;
                }
                if (listener != null) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadingComplete(uri, null, bitmap);
                        }
                    });
                }
            }
        });
    }

    private void show(Bitmap bitmap, ImageView imageView, DisplayImageOptions opts) {
        if (opts.displayer != null) {
            opts.displayer.display(bitmap, imageView);
        } else {
            imageView.setImageBitmap(bitmap);
        }
    }

    private void postCancelled(final String uri, final ImageView view, final ImageLoadingListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadingCancelled(uri, view);
            }
        });
    }

    private void postFailed(final String uri, final ImageView view, final ImageLoadingListener listener,
            final Throwable t) {
        L.e("Cannot load " + uri, t);
        if (view != null) {
            viewUris.remove(view);
        }
        if (listener == null) {
            return;
        }
        final FailReason.FailType type;
        if (t instanceof IOException) {
            type = FailReason.FailType.IO_ERROR;
        } else if (t instanceof OutOfMemoryError) {
            type = FailReason.FailType.OUT_OF_MEMORY;
        } else if (t instanceof DecodeException) {
            type = FailReason.FailType.DECODING_ERROR;
        } else {
            type = FailReason.FailType.UNKNOWN;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLoadingFailed(uri, view, new FailReason(type, t));
            }
        });
    }

    /** Runs on a loader thread: disc cache or download, decode, process, memory cache. */
    private Bitmap load(String uri, DisplayImageOptions opts, int width, int height) throws IOException {
        byte[] data = null;
        File cacheFile = null;
        if (opts.cacheOnDisc && configuration.discCache != null) {
            cacheFile = configuration.discCache.get(uri);
            if (cacheFile != null && cacheFile.exists() && cacheFile.length() > 0) {
                data = readAll(new java.io.FileInputStream(cacheFile));
            }
        }
        if (data == null) {
            L.d("Load " + uri);
            data = readAll(configuration.downloader.getStream(uri, null));
            if (cacheFile != null) {
                writeToCache(uri, cacheFile, data);
            }
        }
        Bitmap bitmap = decode(data, opts.bitmapConfig, width, height);
        if (bitmap == null) {
            throw new DecodeException(uri);
        }
        if (opts.postProcessor != null) {
            bitmap = opts.postProcessor.process(bitmap);
        }
        if (opts.cacheInMemory && bitmap != null) {
            configuration.memoryCache.put(uri, bitmap);
        }
        return bitmap;
    }

    private void writeToCache(String uri, File file, byte[] data) {
        OutputStream out = null;
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            out = new FileOutputStream(file);
            out.write(data);
            out.close();
            out = null;
            configuration.discCache.put(uri, file);
        } catch (IOException e) {
            L.e("Cannot cache " + uri, e);
            file.delete();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
    }

    /** Decodes at a power-of-two sample size that still covers the target (screen size if unknown). */
    private Bitmap decode(byte[] data, Bitmap.Config config, int width, int height) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        if (width <= 0 || height <= 0) {
            DisplayMetrics dm = configuration.context.getResources().getDisplayMetrics();
            width = dm.widthPixels;
            height = dm.heightPixels;
        }
        int sampleSize = 1;
        while (bounds.outWidth / (sampleSize * 2) >= width && bounds.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize;
        decode.inPreferredConfig = config;
        return BitmapFactory.decodeByteArray(data, 0, data.length, decode);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private synchronized void ensureConfigured() {
        if (configuration == null) {
            Context context = AppContextHolder.getContext();
            if (context == null) {
                throw new IllegalStateException("ImageLoader must be initialised with a configuration");
            }
            init(new ImageLoaderConfiguration.Builder(context).build());
        }
    }

    private static ThreadPoolExecutor createExecutor(final ImageLoaderConfiguration config) {
        BlockingQueue<Runnable> queue = config.tasksProcessingType == QueueProcessingType.LIFO
                ? new LifoBlockingDeque() : new LinkedBlockingQueue<Runnable>();
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "image-loader-" + count.incrementAndGet());
                t.setDaemon(true);
                t.setPriority(config.threadPriority);
                return t;
            }
        };
        return new ThreadPoolExecutor(ImageLoaderConfiguration.DEFAULT_THREAD_POOL_SIZE,
                ImageLoaderConfiguration.DEFAULT_THREAD_POOL_SIZE, 0L, TimeUnit.MILLISECONDS, queue, factory);
    }

    /** Queue handing out the newest task first. */
    private static class LifoBlockingDeque extends LinkedBlockingDeque<Runnable> {
        @Override
        public boolean offer(Runnable r) {
            return super.offerFirst(r);
        }

        @Override
        public boolean add(Runnable r) {
            return super.offerFirst(r);
        }
    }

    private static class DecodeException extends RuntimeException {
        DecodeException(String uri) {
            super("Cannot decode " + uri);
        }
    }
}
