package com.galvalio.o2o.business.brand.url;

import android.text.TextUtils;

import com.galvalio.basecore.CorePreferences;
import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * Addresses of the brand (store and queue) web pages.
 */
public class BrandUrls {

    /** Core preference holding the brand pages' base address. */
    private static final String BRAND_BASE_URL = "brand.base_url";

    /**
     * Base address of the brand pages, without a trailing slash: the core preference
     * "brand.base_url", else the H5 base address.
     */
    public static String getBaseUrl() {
        String value = CorePreferences.getString(BRAND_BASE_URL);
        if (TextUtils.isEmpty(value)) {
            return ApiVersionProvider.getH5BaseUrl();
        }
        value = value.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}
