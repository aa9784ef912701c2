package com.mirero.galvalio.map;

import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.basecore.CorePreferences;
import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * Addresses of the indoor map: the base URL of the map data server and the address of the H5
 * map page. Both are settings, looked up as the system property "map.NAME", then the core
 * preference "map.NAME" (NAME is base_url or h5_url); the server falls back to the API server of
 * ApiVersionProvider and the page to its H5 address.
 */
public final class MapEnvironment {

    private static final String BASE_URL = "base_url";
    private static final String H5_URL = "h5_url";

    private MapEnvironment() {
    }

    /**
     * Base URL of the map server, ending with "/" as Retrofit requires.
     */
    public static String getBaseUrl() {
        String value = getSetting(BASE_URL);
        if (TextUtils.isEmpty(value)) {
            value = ApiVersionProvider.getBaseUrl();
        }
        value = value.trim();
        return value.endsWith("/") ? value : value + "/";
    }

    /**
     * Address of the H5 map page of a plaza: the page address with cityId and plazaId added as
     * query parameters (empty ones are left out).
     */
    public static String getH5MapUrl(String cityId, String plazaId) {
        String value = getSetting(H5_URL);
        if (TextUtils.isEmpty(value)) {
            value = ApiVersionProvider.getH5BaseUrl();
        }
        Uri.Builder builder = Uri.parse(value.trim()).buildUpon();
        if (!TextUtils.isEmpty(cityId)) {
            builder.appendQueryParameter("cityId", cityId);
        }
        if (!TextUtils.isEmpty(plazaId)) {
            builder.appendQueryParameter("plazaId", plazaId);
        }
        return builder.build().toString();
    }

    private static String getSetting(String name) {
        String value = System.getProperty("map." + name);
        if (TextUtils.isEmpty(value)) {
            value = CorePreferences.getString("map." + name);
        }
        return value;
    }
}
