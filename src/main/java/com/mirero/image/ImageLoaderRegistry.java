package com.mirero.image;

import android.graphics.Bitmap;

import com.android.volley.Response;

/**
 * Where the app registers, at start, the ImageManager that library code loads images with.
 * Without a registration the shared ImageManagerHolder instance is used.
 */
public class ImageLoaderRegistry {

    private static final ImageLoaderRegistry INSTANCE = new ImageLoaderRegistry();
    private static volatile ImageManagerProvider provider;

    public interface ImageManagerProvider {
        ImageManager getImageLoader();
    }

    public static void setConfigProvider(ImageManagerProvider imageManagerProvider) {
        provider = imageManagerProvider;
    }

    public static ImageLoaderRegistry getInstance() {
        return INSTANCE;
    }

    /** The registered ImageManager. */
    public ImageManager getConfigProvider() {
        ImageManagerProvider current = provider;
        ImageManager manager = current != null ? current.getImageLoader() : null;
        return manager != null ? manager : ImageManagerHolder.getInstance();
    }

    /** Loads url within maxWidth x maxHeight and hands the bitmap (null on failure) to listener. */
    public void loadImage(String url, int maxWidth, int maxHeight, Response.Listener<Bitmap> listener) {
        getConfigProvider().loadImage(url, new ListenerCallback(listener), maxWidth, maxHeight);
    }

    private static class ListenerCallback implements ImageCallback {
        private final Response.Listener<Bitmap> listener;

        ListenerCallback(Response.Listener<Bitmap> listener) {
            this.listener = listener;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, boolean stubbed) {
            if (listener != null) {
                listener.onResponse(bitmap);
            }
        }
    }
}
