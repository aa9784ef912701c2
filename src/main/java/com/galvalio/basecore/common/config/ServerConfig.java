package com.galvalio.basecore.common.config;

import com.galvalio.basecore.config.api.ApiVersionProvider;

/**
 * The server the app talks to, as set up in ApiVersionProvider.
 */
public class ServerConfig {

    /**
     * Host name of the API server.
     */
    public static String getDomain() {
        return ApiVersionProvider.getDomain();
    }
}
