package com.mirero.account.config;

import android.content.Context;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.mirero.base.config.AppContextHolder;

/**
 * Hosts and paths of the account service, and the app directory the account cache lives in.
 * The host is the app's API host unless apiHost is set (debug tools switch it at run time).
 */
public class AccountConfig {

    public static String apiHost;

    public static String appDir = defaultAppDir();

    public static String loginPath = "/demoapp/v1/member/login";

    public static String consolidateAccountPath = "/demoapp/v1/member/consolidate";

    public static String verifyConsolidatePath = "/demoapp/v1/member/consolidate/verify";

    /**
     * Path under the base URL whose cookies hold the session.
     */
    public static final String COOKIE_PATH = "/demoapp";

    private AccountConfig() {
    }

    public static String getApiHost() {
        return apiHost != null ? apiHost : ApiVersionProvider.getApiUrl();
    }

    public static String getEnvironmentApiHost() {
        return getApiHost();
    }

    public static String getBaseUrl() {
        return getApiHost();
    }

    private static String defaultAppDir() {
        Context context = AppContextHolder.getContext();
        if (context != null) {
            return context.getFilesDir().getPath();
        }
        return System.getProperty("java.io.tmpdir");
    }
}
