package com.galvalio.basecore.util;

import android.text.TextUtils;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * Image helpers. Images on the image server are named by an md5; their address is the image
 * server base (system property "basecore.image.base_url", else the API base address) followed by
 * "/" and the md5, with "?w=W&h=H" when a size is asked for.
 */
public class ImageUtils {

    /**
     * Widths to request; ORIG asks for the original size.
     */
    public static class ImageSize {
        public static final int ORIG = 0;
        public static final int M_320 = 320;
        public static final int M_640 = 640;
    }

    public static void displayImage(GalvalioImageView imageView, String url) {
        if (imageView != null) {
            imageView.loadImage(url);
        }
    }

    public static String convertImageMD5ToUrl(String md5, int size) {
        return convertImageMD5ToUrl(md5, size, 0);
    }

    /**
     * A value that already is an address (contains "://") is returned unchanged; null or empty
     * gives "". Width or height 0 leaves that dimension out.
     */
    public static String convertImageMD5ToUrl(String md5, int width, int height) {
        if (TextUtils.isEmpty(md5)) {
            return "";
        }
        if (md5.contains("://")) {
            return md5;
        }
        StringBuilder url = new StringBuilder(getImageBaseUrl()).append('/').append(md5);
        if (width > 0 || height > 0) {
            url.append('?');
            if (width > 0) {
                url.append("w=").append(width);
            }
            if (height > 0) {
                if (width > 0) {
                    url.append('&');
                }
                url.append("h=").append(height);
            }
        }
        return url.toString();
    }

    private static String getImageBaseUrl() {
        String base = System.getProperty("basecore.image.base_url");
        if (TextUtils.isEmpty(base)) {
            base = ApiVersionProvider.getBaseUrl();
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base;
    }
}
