package com.galvalio.basecore.commonUI.widget.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.postprocessors.IterativeBoxBlurPostProcessor;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.galvalio.basecore.util.ImageUtils;
import com.mirero.image.view.AsyncImageView;

/**
 * Image view that loads an image from a URL (or from an image-server md5, see ImageUtils) through
 * the Fresco pipeline, with an optional placeholder drawable.
 */
public class GalvalioImageView extends AsyncImageView {

    private ResizeOptions resizeOptions;
    private boolean skipCache;
    private String loadedUrl;

    public GalvalioImageView(Context context) {
        super(context);
    }

    public GalvalioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GalvalioImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void loadImage(String url) {
        loadImage(url, 0);
    }

    public void setImageUri(String url) {
        loadImage(url);
    }

    /**
     * Loads url and shows the drawable placeholderResId (0 for none) until it arrives. A null or
     * empty url clears the image, leaving only the placeholder. Loading the url that is already
     * shown does nothing, until resetLoadState is called.
     */
    public void loadImage(String url, int placeholderResId) {
        // 0 or a negative id (the blog page passes -1) means no placeholder.
        if (placeholderResId > 0) {
            getHierarchy().setPlaceholderImage(placeholderResId);
        }
        if (TextUtils.isEmpty(url)) {
            clearImage();
            return;
        }
        String fullUrl = toFullUrl(url);
        if (fullUrl.equals(loadedUrl) && getController() != null) {
            return;
        }
        Uri uri = Uri.parse(fullUrl);
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri);
        if (resizeOptions != null) {
            builder.setResizeOptions(resizeOptions);
        }
        if (skipCache) {
            builder.disableDiskCache();
            Fresco.getImagePipeline().evictFromMemoryCache(uri);
        }
        ImageRequest request = builder.build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(getController())
                .setAutoPlayAnimations(true)
                .setControllerListener(createControllerListener())
                .build();
        setController(controller);
        loadedUrl = fullUrl;
    }

    public void setImageUrl(String url) {
        loadImage(url);
    }

    public void loadImageUrl(String url) {
        loadImage(url);
    }

    public void loadImageUrl(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    public void load(String url) {
        loadImage(url);
    }

    public void load(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    public void loadHttpImage(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    public void loadNetworkImage(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    public void loadImageWithPlaceholder(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    /**
     * path is a local file path (or any url).
     */
    public void loadImagePath(String path, int placeholderResId) {
        loadImage(path, placeholderResId);
    }

    public void loadImageByPath(String path, int placeholderResId) {
        loadImage(path, placeholderResId);
    }

    public void displayImage(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    public void loadImageWithDefault(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    public void loadImageWithOption(String url, int placeholderResId) {
        loadImage(url, placeholderResId);
    }

    /**
     * Loads url blurred by a box blur of blurRadius pixels, with placeholderResId (0 for none)
     * until it arrives. A null or empty url clears the image.
     */
    public void loadBlurredImage(String url, int blurRadius, int placeholderResId) {
        if (placeholderResId != 0) {
            getHierarchy().setPlaceholderImage(placeholderResId);
        }
        if (TextUtils.isEmpty(url)) {
            clearImage();
            return;
        }
        ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(toFullUrl(url)))
                .setPostprocessor(new IterativeBoxBlurPostProcessor(blurRadius));
        if (resizeOptions != null) {
            builder.setResizeOptions(resizeOptions);
        }
        setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(builder.build())
                .setOldController(getController())
                .build());
        // Not the plain image, so a later loadImage of the same url loads again.
        loadedUrl = null;
    }

    /**
     * The plaza news card's form: type is the blur radius of the picture behind the card.
     */
    public void loadImageWithType(String url, int type, int placeholderResId) {
        loadBlurredImage(url, type, placeholderResId);
    }

    public void loadImageByMd5(String md5) {
        if (TextUtils.isEmpty(md5)) {
            clearImage();
            return;
        }
        loadImage(ImageUtils.convertImageMD5ToUrl(md5, ImageUtils.ImageSize.ORIG));
    }

    /**
     * Decodes later images at this size instead of the full size.
     */
    public void setResize(ResizeOptions resizeOptions) {
        this.resizeOptions = resizeOptions;
    }

    /**
     * Later loads bypass the memory and disk caches.
     */
    public void skipCache() {
        skipCache = true;
        loadedUrl = null;
    }

    /**
     * Forgets the url that was loaded, so loading it again fetches it again.
     */
    public void resetLoadState() {
        loadedUrl = null;
    }

    public void clearImage() {
        loadedUrl = null;
        setController(null);
    }

    public void resetImage() {
        clearImage();
    }

    public void cancelImageRequest() {
        clearImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        onLayoutChanged(changed, left, top);
    }

    /**
     * Called after every layout pass.
     */
    protected void onLayoutChanged(Boolean changed, int left, int top) {
    }

    private static String toFullUrl(String url) {
        String trimmed = url.trim();
        if (trimmed.startsWith("/")) {
            return "file://" + trimmed;
        }
        if (trimmed.contains("://")) {
            return trimmed;
        }
        return ImageUtils.convertImageMD5ToUrl(trimmed, ImageUtils.ImageSize.ORIG);
    }
}
