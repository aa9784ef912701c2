/*
 * Holds one applet's description as a flat set of string fields and renders them as text through
 * toString. The class declares no setters or constructor, so each field stays null until something
 * outside the class writes the private fields. Each getter returns the stored value as is, null
 * included. Flag-like and numeric values such as isDownload, downloadCount and appletSize are kept
 * as strings, so callers must compare or parse them themselves.
 */
package com.galvalio.pay.sub.buscard.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppletInfo implements BaseModel, java.io.Serializable {

    private String isNeedDelete;
    private String appletProvider;

    /**
     * appStatus, appSize and appVersion sit beside appletVersion and appletSize as separate
     * fields. Each one is stored and printed on its own, and no code here links one to another.
     */
    private String appStatus;
    private String appSize;
    private String appletVersion;
    private String isDownload;

    private String isNeedLock;
    private String packageName;

    /**
     * downloadCount is text, not a number. Sorting or summing it needs parsing by the caller,
     * which must handle null or non-numeric values.
     */
    private String downloadCount;
    private String iconUrl;
    private String isIncludeApp;
    private String appletType;

    private String apkUrl;
    private String appletRank;
    private String appletSize;
    private String msgStatus;
    private String authResult;
    private String appletName;
    private String isPresetApp;
    private String isNeedDomain;
    private String appletAID;

    private String appVersion;
    private String isAllDownload;

    public String getIsNeedDelete() {
        return isNeedDelete;
    }

    public String getAppletProvider() {
        return appletProvider;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public String getAppSize() {
        return appSize;
    }

    public String getAppletVersion() {
        return appletVersion;
    }

    public String getIsDownload() {
        return isDownload;
    }

    public String getIsNeedLock() {
        return isNeedLock;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getDownloadCount() {
        return downloadCount;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIsIncludeApp() {
        return isIncludeApp;
    }

    public String getAppletType() {
        return appletType;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public String getAppletRank() {
        return appletRank;
    }

    public String getAppletSize() {
        return appletSize;
    }

    public String getMsgStatus() {
        return msgStatus;
    }

    public String getAuthResult() {
        return authResult;
    }

    public String getAppletName() {
        return appletName;
    }

    public String getIsPresetApp() {
        return isPresetApp;
    }

    public String getIsNeedDomain() {
        return isNeedDomain;
    }

    public String getAppletAID() {
        return appletAID;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getIsAllDownload() {
        return isAllDownload;
    }

    /**
     * Builds one line per field, in declaration order, as the field name, a colon and the value. A
     * newline follows every line except the last. A null field prints as the word null, so a fresh
     * instance starts with isNeedDelete:null; an applet whose appletName is Metro prints
     * appletName:Metro.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("isNeedDelete:").append(isNeedDelete).append("\n");
        sb.append("appletProvider:").append(appletProvider).append("\n");
        sb.append("appStatus:").append(appStatus).append("\n");
        sb.append("appSize:").append(appSize).append("\n");
        sb.append("appletVersion:").append(appletVersion).append("\n");
        sb.append("isDownload:").append(isDownload).append("\n");
        sb.append("isNeedLock:").append(isNeedLock).append("\n");
        sb.append("packageName:").append(packageName).append("\n");
        sb.append("downloadCount:").append(downloadCount).append("\n");
        sb.append("iconUrl:").append(iconUrl).append("\n");
        sb.append("isIncludeApp:").append(isIncludeApp).append("\n");
        sb.append("appletType:").append(appletType).append("\n");
        sb.append("apkUrl:").append(apkUrl).append("\n");
        sb.append("appletRank:").append(appletRank).append("\n");
        sb.append("appletSize:").append(appletSize).append("\n");
        sb.append("msgStatus:").append(msgStatus).append("\n");
        sb.append("authResult:").append(authResult).append("\n");
        sb.append("appletName:").append(appletName).append("\n");
        sb.append("isPresetApp:").append(isPresetApp).append("\n");
        sb.append("isNeedDomain:").append(isNeedDomain).append("\n");
        sb.append("appletAID:").append(appletAID).append("\n");
        sb.append("appVersion:").append(appVersion).append("\n");
        // The last field gets no newline from the builder, so joining several results needs an
        // explicit separator between them.
        sb.append("isAllDownload:").append(isAllDownload);
        return sb.toString();
    }
}
