package com.galvalio.basecore.config.api;

import android.text.TextUtils;

import com.galvalio.basecore.CorePreferences;
import com.mirero.base.config.AppEnvironment;

import java.net.URI;

/**
 * Server API version and server addresses. Every address is a setting, looked up in this order:
 * the system property "basecore.NAME.ENV" (ENV is the lower-case name of the current
 * AppEnvironment.ServerEnvironment, e.g. "basecore.api.base_url.sit"), the system property
 * "basecore.NAME", the core preference NAME (CorePreferences), and then the fallback named below.
 * NAME is one of api.base_url, api.https_url, h5.base_url, h5.alternate_host, partner.base_url and
 * ums.base_url; the version comes from api.version.
 */
public class ApiVersionProvider {

    private static final String API_BASE_URL = "api.base_url";
    private static final String API_HTTPS_URL = "api.https_url";
    private static final String H5_BASE_URL = "h5.base_url";
    private static final String H5_ALTERNATE_HOST = "h5.alternate_host";
    private static final String PARTNER_BASE_URL = "partner.base_url";
    private static final String UMS_BASE_URL = "ums.base_url";
    private static final String API_VERSION = "api.version";

    private static final String DEFAULT_BASE_URL = "http://localhost";
    private static final int DEFAULT_API_VERSION = 1;

    /**
     * Version of the server API that requests send.
     */
    public static int getApiVersion() {
        String value = getSetting(API_VERSION);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                // fall through to the default
            }
        }
        return DEFAULT_API_VERSION;
    }

    public static int getVersion() {
        return getApiVersion();
    }

    public static int getServerApiVersion() {
        return getApiVersion();
    }

    /**
     * Base address of the API server, without a trailing slash.
     */
    public static String getBaseUrl() {
        return getUrl(API_BASE_URL, DEFAULT_BASE_URL);
    }

    public static String getServerUrl() {
        return getBaseUrl();
    }

    public static String getApiBaseUrl() {
        return getBaseUrl();
    }

    public static String getApiUrl() {
        return getBaseUrl();
    }

    public static String getApiHost() {
        return getBaseUrl();
    }

    public static String getServerHost() {
        return getBaseUrl();
    }

    public static String getHttpsApiUrl() {
        return getUrl(API_HTTPS_URL, getBaseUrl());
    }

    /**
     * Base address of the H5 (web) pages; the API server unless set.
     */
    public static String getH5BaseUrl() {
        return getUrl(H5_BASE_URL, getBaseUrl());
    }

    public static String getH5Host() {
        return getH5BaseUrl();
    }

    public static String getHost() {
        return getH5BaseUrl();
    }

    public static String getAlternateH5Host() {
        return getUrl(H5_ALTERNATE_HOST, getH5BaseUrl());
    }

    public static String getPartnerBaseUrl() {
        return getUrl(PARTNER_BASE_URL, getBaseUrl());
    }

    public static String getUmsBaseUrl() {
        return getUrl(UMS_BASE_URL, getBaseUrl());
    }

    /**
     * Host name of the API server (e.g. "localhost" for "http://localhost:8080").
     */
    public static String getDomain() {
        String url = getBaseUrl();
        try {
            String host = new URI(url).getHost();
            if (host != null) {
                return host;
            }
        } catch (Exception e) {
            // not a parseable address; use it as given
        }
        return url;
    }

    private static String getUrl(String name, String fallback) {
        String value = getSetting(name);
        if (TextUtils.isEmpty(value)) {
            value = fallback;
        }
        value = value.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    private static String getSetting(String name) {
        String value = null;
        AppEnvironment.ServerEnvironment env = AppEnvironment.getServerEnvironment();
        if (env != null) {
            value = System.getProperty("basecore." + name + "." + env.name().toLowerCase());
        }
        if (TextUtils.isEmpty(value)) {
            value = System.getProperty("basecore." + name);
        }
        if (TextUtils.isEmpty(value)) {
            value = CorePreferences.getString(name);
        }
        return value;
    }
}
