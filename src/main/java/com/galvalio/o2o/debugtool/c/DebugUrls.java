/*
 * Reads and overwrites host URLs held in static fields of other config classes, so a debug screen
 * can switch servers at runtime. The first four getters return fixed host strings to choose from.
 * Setters change shared static state, so later reads of those fields anywhere in the process see
 * the new value.
 */
package com.galvalio.o2o.debugtool.c;

import com.galvalio.basecore.config.host.HostConfig;
import com.galvalio.o2o.business.home.fragment.HomeFragment;
import com.mirero.account.config.AccountConfig;

/**
 * DebugUrls<br/>
 */
public class DebugUrls {

    public static String getApiUrl() {
        return "https://api.mall.example";
    }
    
    public static String getH5Url() {
        return "https://h5.mall.example";
    }

    public static String getBackupApiUrl() {
        return "https://api.mall.example";
    }
    

    public static String getCampaignUrl() {
        return "http://promo.mall.example";
    }
    

    public static String getApiUrlCurrent() {
        return HostConfig.apiUrl;
    }

    /**
     * Writes the same URL to both the host config and the account module's host, so the two keep
     * pointing at one API server.
     */
    public static void setApiUrl(String url) {
        HostConfig.apiUrl = url;
        AccountConfig.apiHost = url;
    }

    public static String getSecondaryUrl() {
        return HostConfig.secondaryUrl;
    }

    public static void setSecondaryUrl(String url) {
        HostConfig.secondaryUrl = url;
    }

    public static String getStatUrl() {
        return com.galvalio.o2o.stat.config.ServerUrls.apiHost;
    }

    public static void setStatUrl(String url) {
        com.galvalio.o2o.stat.config.ServerUrls.apiHost = url.replace("https", "http");
    }

    public static String getFeiyueUrl() {
        return com.galvalio.basecore.config.api.ApiVersionProvider.getAlternateH5Host();
    }

    public static String getAltUrl() {
        return HostConfig.altUrl;
    }

    public static void setAltUrl(String url) {
        HostConfig.altUrl = url;
    }

    public static void setHomeTabIndex(int index) {
        // Writes HomeFragment's static tab index; it has effect only where that field is read.
        HomeFragment.tabIndex = index;
    }
}
