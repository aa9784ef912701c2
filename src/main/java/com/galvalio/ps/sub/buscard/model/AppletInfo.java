/*
 * Holds the description of one applet as plain strings, including numbers, sizes and yes/no flags,
 * so callers parse or compare text rather than reading typed values. It has getters but no
 * setters, so in the shown code its fields are only read once filled. toString dumps every field
 * as text.
 */
package com.galvalio.ps.sub.buscard.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

/**
 * Implements both BaseModel and Serializable; every field is a String, so the whole object
 * serializes with no further requirements.
 */
public class AppletInfo implements BaseModel, Serializable {
    /**
     * isNeedDelete, appStatus, appSize, downloadCount, msgStatus and isAllDownload have no
     * documented format here, so treat them as raw strings.
     */
    private String isNeedDelete;
    //小程序运营商
    private String appletProvider;
    private String appStatus;
    /**
     * appSize and appletSize are separate fields with separate getters; neither is derived from
     * the other.
     */
    private String appSize;
    //小程序版本号
    private String appletVersion;
    //是否已经下载
    private String isDownload;
    //是否需要锁定
    private String isNeedLock;
    //小程序包名
    private String packageName;
    /**
     * downloadCount is text, not a number, so parse it before comparing counts; as strings, "9"
     * sorts after "10".
     */
    private String downloadCount;
    //图标地址
    private String iconUrl;
    //客户端是否已内置APP
    private String isIncludeApp;
    //小程序所属APP分类
    private String appletType;
    //APK文件下载地址
    private String apkUrl;
    //小程序排名
    private String appletRank;
    //小程序安装包大小
    private String appletSize;
    private String msgStatus;
    //认证结果
    private String authResult;
    //小程序名称
    private String appletName;
    //是否内置应用分类
    private String isPresetApp;
    //是否需要跳转领域
    private String isNeedDomain;
    //小程序AID
    private String appletAID;
    //应用版本号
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

    /**
     * Returns text rather than a boolean, and returns null when the field was never filled.
     */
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

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("isNeedDelete:").append(isNeedDelete).append("\n");
        stringBuilder.append("appletProvider:").append(appletProvider).append("\n");
        stringBuilder.append("appStatus:").append(appStatus).append("\n");
        stringBuilder.append("appSize:").append(appSize).append("\n");
        stringBuilder.append("appletVersion:").append(appletVersion).append("\n");
        stringBuilder.append("isDownload:").append(isDownload).append("\n");
        stringBuilder.append("isNeedLock:").append(isNeedLock).append("\n");
        stringBuilder.append("packageName:").append(packageName).append("\n");
        stringBuilder.append("downloadCount:").append(downloadCount).append("\n");
        stringBuilder.append("iconUrl:").append(iconUrl).append("\n");
        stringBuilder.append("isIncludeApp:").append(isIncludeApp).append("\n");
        stringBuilder.append("appletType:").append(appletType).append("\n");
        stringBuilder.append("apkUrl:").append(apkUrl).append("\n");
        stringBuilder.append("appletRank:").append(appletRank).append("\n");
        stringBuilder.append("appletSize:").append(appletSize).append("\n");
        stringBuilder.append("msgStatus:").append(msgStatus).append("\n");
        stringBuilder.append("authResult:").append(authResult).append("\n");
        stringBuilder.append("appletName:").append(appletName).append("\n");
        stringBuilder.append("isPresetApp:").append(isPresetApp).append("\n");
        stringBuilder.append("isNeedDomain:").append(isNeedDomain).append("\n");
        stringBuilder.append("appletAID:").append(appletAID).append("\n");
        stringBuilder.append("appVersion:").append(appVersion).append("\n");
        stringBuilder.append("isAllDownload:").append(isAllDownload);
        return stringBuilder.toString();
    }
}
