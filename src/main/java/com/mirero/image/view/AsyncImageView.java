package com.mirero.image.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.File;

/**
 * Image view that loads a URL or local file path through Fresco and tells an
 * ImageLoadedListener the bitmap once it is shown.
 */
public class AsyncImageView extends SimpleDraweeView {

    private ImageLoadedListener imageLoadedListener;

    public interface ImageLoadedListener {
        /** bitmap is null for animated images, and for a load that failed. */
        void onImageLoaded(AsyncImageView view, Bitmap bitmap);
    }

    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageLoadedListener(ImageLoadedListener listener) {
        this.imageLoadedListener = listener;
    }

    public void loadImage(String url) {
        loadImage(url, 0);
    }

    /**
     * Shows placeholderResId (0: none) until url arrives; an empty url leaves only the
     * placeholder.
     */
    public void loadImage(String url, int placeholderResId) {
        if (placeholderResId != 0) {
            getHierarchy().setPlaceholderImage(placeholderResId);
        }
        if (TextUtils.isEmpty(url)) {
            setController(null);
            return;
        }
        Uri uri = url.startsWith("/") ? Uri.fromFile(new File(url)) : Uri.parse(url);
        setController(Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(createControllerListener())
                .build());
    }

    /** The listener that passes the shown bitmap on to the ImageLoadedListener. */
    protected ControllerListener<ImageInfo> createControllerListener() {
        return new BaseControllerListener<ImageInfo>() {
            @Override
            public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                Bitmap bitmap = null;
                if (imageInfo instanceof CloseableStaticBitmap) {
                    bitmap = ((CloseableStaticBitmap) imageInfo).getUnderlyingBitmap();
                }
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageLoaded(AsyncImageView.this, bitmap);
                }
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                if (imageLoadedListener != null) {
                    imageLoadedListener.onImageLoaded(AsyncImageView.this, null);
                }
            }
        };
    }
}
