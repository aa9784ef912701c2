/*
 * Holds app-level settings. The app key, channel, debug flag and logcat flag are kept in the
 * shared config preferences, and the getters read them back from there, so a value written through
 * one instance is seen by every other. User id, user name and identity live only in memory. The
 * constructor needs FFDataAPI's application context to be ready.
 */
package com.pelrazo.analytics.config;

import com.pelrazo.analytics.FFDataAPI;

/**
 * 添加设置一些参数
 */
public final class AppConfig {
    private final String appKey, appChannel;
    private String userId = "", identity = "", userName = "";

    public AppConfig(String appKey, String appChannel) {
        this.appKey = appKey;
        this.appChannel = appChannel;
        ConfigPrefs.setString(FFDataAPI.getAppContext(), "app_key", appKey);
        ConfigPrefs.setString(FFDataAPI.getAppContext(), "app_channel", appChannel);
    }

    public void setUser(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public synchronized void setDebug(boolean isDebugMode) {
        ConfigPrefs.setBoolean(FFDataAPI.getAppContext(), "is_debug", isDebugMode);
    }

    /**
     * Compare-and-set on the stored flag, which counts as false when unset. For example,
     * setDebugIf(false, true) turns debug on only if it is currently off. Synchronisation with
     * setDebug and isDebug keeps the read and the write from interleaving with them on this
     * instance.
     */
    public synchronized void setDebugIf(boolean oldValue, boolean isDebugMode) {
        if (ConfigPrefs.getBoolean(FFDataAPI.getAppContext(), "is_debug", false) == oldValue) {
            ConfigPrefs.setBoolean(FFDataAPI.getAppContext(), "is_debug", isDebugMode);
        }
    }

    public synchronized boolean isDebug() {
        // Read from preferences on every call, so a change made by setDebug shows up at once
        // wherever isDebug is checked, including ReportConfig's URL and interval choices.
        return ConfigPrefs.getBoolean(FFDataAPI.getAppContext(), "is_debug", false);
    }

    public void setForceLogcatMode(boolean forceLogcatMode) {
        ConfigPrefs.setBoolean(FFDataAPI.getAppContext(), "is_ForceLogcatMode", forceLogcatMode);
    }

    public boolean isForceLogcatMode() {
        return ConfigPrefs.getBoolean(FFDataAPI.getAppContext(), "is_ForceLogcatMode", false);
    }

    public String getIdentity() {
        return identity;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        // Reads the persisted value rather than the field and falls back to an empty string when
        // the key was never written.
        return ConfigPrefs.getString(FFDataAPI.getAppContext(), "app_key", "");
    }

    public String getAppChannel() {
        return ConfigPrefs.getString(FFDataAPI.getAppContext(), "app_channel", "");
    }

}
