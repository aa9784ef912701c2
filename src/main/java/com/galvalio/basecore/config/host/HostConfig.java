package com.galvalio.basecore.config.host;

import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * The server addresses in use. They start from the configured ones (ApiVersionProvider) and may
 * be switched at run time (the debug tool sets the fields); the getters read the fields.
 */
public class HostConfig {

    /**
     * Base address of the API server.
     */
    public static String apiUrl = ApiVersionProvider.getApiHost();
    /**
     * The second API address: the https one.
     */
    public static String secondaryUrl = ApiVersionProvider.getHttpsApiUrl();
    /**
     * The alternate H5 host.
     */
    public static String altUrl = ApiVersionProvider.getAlternateH5Host();

    public static String getApiHost() {
        return apiUrl;
    }

    public static String getBaseUrl() {
        return apiUrl;
    }

    public static String getH5Host() {
        return ApiVersionProvider.getH5Host();
    }
}
