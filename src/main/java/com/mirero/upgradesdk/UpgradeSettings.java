/*
 * Keeps upgrade state across runs in PreferenceStore under the group "UpgradeSetting", with no
 * caching, so each getter reads the store. Missing values read as -1 for the check time, cancel
 * time and download id, an empty string for the version fields and 0 for the frequency. The
 * handler thread compares the stored download id and version with a new server response to decide
 * whether to reuse a download.
 */
package com.mirero.upgradesdk;

import com.mirero.base.preference.PreferenceStore;

public class UpgradeSettings {

    public long getCheckTime() {
        return PreferenceStore.getInstance().getLong("UpgradeSetting", "checkTime", -1l);
    }

    public void setCheckTime(long time) {
        PreferenceStore.getInstance().putLong("UpgradeSetting", "checkTime", time);
    }

    public long getOptCancelTime() {
        return PreferenceStore.getInstance().getLong("UpgradeSetting", "optCancelTime", -1l);
    }

    public void setOptCancelTime(long optCancelTime) {
        PreferenceStore.getInstance().putLong("UpgradeSetting", "optCancelTime", optCancelTime);
    }

    public long getDownloadId() {
        // -1 means no download is stored; the handler thread treats any negative id as none.
        return PreferenceStore.getInstance().getLong("UpgradeSetting", "downloadId", -1l);
    }

    public void setDownloadId(long downloadId) {
        PreferenceStore.getInstance().putLong("UpgradeSetting", "downloadId", downloadId);
    }

    public String getVersionName() {
        return PreferenceStore.getInstance().getString("UpgradeSetting", "versionName", "");
    }

    public void setVersionName(String versionName) {
        // A null name is saved as an empty string; setVersionCode passes its value through
        // unchanged.
        if(versionName == null) {
            versionName = "";
        }

        PreferenceStore.getInstance().putString("UpgradeSetting", "versionName", versionName);
    }

    public String getVersionCode() {
        return PreferenceStore.getInstance().getString("UpgradeSetting", "versionCode", "");
    }

    public void setVersionCode(String versionCode) {
        PreferenceStore.getInstance().putString("UpgradeSetting", "versionCode", versionCode);
    }

    public void setFrequency(final int frequency) {
        PreferenceStore.getInstance().putInt("UpgradeSetting", "frequency", frequency);
    }

    public int getFrequency() {
        return PreferenceStore.getInstance().getInt("UpgradeSetting", "frequency", 0);
    }
}
