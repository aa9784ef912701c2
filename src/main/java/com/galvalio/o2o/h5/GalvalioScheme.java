package com.galvalio.o2o.h5;

import android.net.Uri;

/**
 * The url schemes the app routes itself (the strings its links use, e.g. "...://app/merchant"),
 * plus the phone scheme.
 */
public enum GalvalioScheme {
    WANDAAPP {
        @Override
        public String getString() {
            return "wandaapp";
        }
    },
    WANDAAPP_GALVALIO {
        @Override
        public String getString() {
            return "wandaappfeifan";
        }
    },
    WANDA_GALVALIO_APP {
        @Override
        public String getString() {
            return "wandafeifanapp";
        }
    },
    TEL {
        @Override
        public String getString() {
            return "tel";
        }
    };

    public abstract String getString();

    /**
     * The scheme whose string is scheme (ignoring case), or null.
     */
    public static GalvalioScheme parse(String scheme) {
        if (scheme == null) {
            return null;
        }
        for (GalvalioScheme value : values()) {
            if (value.getString().equalsIgnoreCase(scheme)) {
                return value;
            }
        }
        return null;
    }

    /**
     * Links the app's pages use between themselves.
     */
    public static boolean isGalvalioScheme(Uri uri) {
        GalvalioScheme scheme = uri == null ? null : parse(uri.getScheme());
        return scheme == WANDAAPP || scheme == WANDAAPP_GALVALIO;
    }

    /**
     * Links that come from outside the app's pages (other apps, scanned codes).
     */
    public static boolean isGalvalioExternalScheme(Uri uri) {
        return uri != null && parse(uri.getScheme()) == WANDA_GALVALIO_APP;
    }
}
