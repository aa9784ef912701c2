/*
 * Carries the description of one applet as a set of string fields, each with a plain getter and
 * setter. No value is parsed, converted or checked, so flags, sizes, counts and versions come back
 * exactly as they were set, and an unset field reads as null. toString prints every field on its
 * own line for logging or inspection.
 */
package com.galvalio.pay.model;

import com.mirero.mvc.BaseModel;

import java.io.Serializable;

public class AppletInfo  implements BaseModel, Serializable {

	/**
	 * 是否被删除
	 */
	private String isNeedDelete; 
	
	/**
	 * 证书提供者
	 */
	private String appletProvider;
	
	/**
	 * applet状态
	 */
	private String appStatus;
	
	/**
	 * applet大小
	 */
	private String appSize;
	
	/**
	 * res版本号
	 */
	private String appletVersion;
	
	/**
	 * 是否下载
	 */
	private String isDownload;
	
	/**
	 * 是否需要锁定
	 */
	private String isNeedLock;
	
	/**
	 * 包名
	 */
	private String packageName;
	
	/**
	 * 下载次数
	 */
	private String downloadCount;
	
	/**
	 * 图标地址
	 */
	private String iconUrl;
	
	/**
	 * 是否预制
	 */
	private String isIncludeApp;
	
	/**
	 * applet类型
	 */
	private String appletType;
	
	/** 
	 * apk地址 
	 */
	private String apkUrl;
	
	/**
	 * 评价
	 */
	private String appletRank;
	
	/**
	 * apk大小
	 */
	private String appletSize;
	
	/**
	 * 未读消息位
	 */
	private String msgStatus;
	
	/**
	 * 权限授权结果 
	 * 当前权限说明如下：
	 * byte[]dataprofile = new byte[10];
	 * // Byte0:0x00-sd 卡读写权限
	 * // 0x01-网络访问权限
	 * // 0x02-电话权限
	 * // 0x03-手机信息权限
	 * // 0x04-Contacts 联系人权限
	 * // 0x05-短信服务权限
	 * // 0x06-复制粘贴板权限
	 * // 0x07-谷歌地图
	 * // 0x08-支付权限
	 * // 0x09-应用中心的下载和删除权限
	 * // a.0-无
	 * // b.1-有
	 * 	dataProfile[0]=0x01：允许访问网络
	 *  dataProfile[3]=0x01：手机信息权限
	 *  dataProfile[5]=0x01：短信服务权限
	 *  dataProfile[6]=0x01：复制粘贴板权限
	 *  dataProfile[8]=0x01：支付权限
	 */
	private String authResult;
	
	/** 
	 * applet名称  
	 */
	private String appletName;
	
	/**
	 * 是否预制
	 */
	private String isPresetApp;
	
	/**
	 * 域名访问权限是否开启
	 */
	private String isNeedDomain;
	
	/** 
	 * applet的AID
	 */
	private String appletAID;
	
	/**
	 * applet版本号 
	 */
	private String appVersion;
	
	/** 
	 * 是否全部下载
	 */
	private String isAllDownload;

	/**
	 * The yes/no style flags in this class are all Strings, so comparing them needs the exact text
	 * that was stored, not a boolean.
	 */
	public String getIsNeedDelete() {
		return isNeedDelete;
	}

	public void setIsNeedDelete(String isNeedDelete) {
		this.isNeedDelete = isNeedDelete;
	}

	public String getAppletProvider() {
		return appletProvider;
	}

	public void setAppletProvider(String appletProvider) {
		this.appletProvider = appletProvider;
	}

	public String getAppStatus() {
		return appStatus;
	}

	public void setAppStatus(String appStatus) {
		this.appStatus = appStatus;
	}

	/**
	 * appSize and appletSize are two separate fields; setting one leaves the other unchanged.
	 */
	public String getAppSize() {
		return appSize;
	}

	public void setAppSize(String appSize) {
		this.appSize = appSize;
	}

	/**
	 * appletVersion and appVersion are stored independently; neither getter falls back to the
	 * other when its own value is null.
	 */
	public String getAppletVersion() {
		return appletVersion;
	}

	public void setAppletVersion(String appletVersion) {
		this.appletVersion = appletVersion;
	}

	public String getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(String isDownload) {
		this.isDownload = isDownload;
	}

	public String getIsNeedLock() {
		return isNeedLock;
	}

	public void setIsNeedLock(String isNeedLock) {
		this.isNeedLock = isNeedLock;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	/**
	 * The count is kept as text, so a caller that needs arithmetic must parse it and handle null
	 * or non-numeric input itself.
	 */
	public String getDownloadCount() {
		return downloadCount;
	}

	public void setDownloadCount(String downloadCount) {
		this.downloadCount = downloadCount;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * isIncludeApp and isPresetApp are separate fields with the same description; each getter
	 * returns only its own value.
	 */
	public String getIsIncludeApp() {
		return isIncludeApp;
	}

	public void setIsIncludeApp(String isIncludeApp) {
		this.isIncludeApp = isIncludeApp;
	}

	public String getAppletType() {
		return appletType;
	}

	public void setAppletType(String appletType) {
		this.appletType = appletType;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	public String getAppletRank() {
		return appletRank;
	}

	public void setAppletRank(String appletRank) {
		this.appletRank = appletRank;
	}

	public String getAppletSize() {
		return appletSize;
	}

	public void setAppletSize(String appletSize) {
		this.appletSize = appletSize;
	}

	public String getMsgStatus() {
		return msgStatus;
	}

	public void setMsgStatus(String msgStatus) {
		this.msgStatus = msgStatus;
	}

	/**
	 * Returns the permission result string as stored; this class does no parsing of the per-byte
	 * layout described on the field.
	 */
	public String getAuthResult() {
		return authResult;
	}

	public void setAuthResult(String authResult) {
		this.authResult = authResult;
	}

	public String getAppletName() {
		return appletName;
	}

	public void setAppletName(String appletName) {
		this.appletName = appletName;
	}

	public String getIsPresetApp() {
		return isPresetApp;
	}

	public void setIsPresetApp(String isPresetApp) {
		this.isPresetApp = isPresetApp;
	}

	public String getIsNeedDomain() {
		return isNeedDomain;
	}

	public void setIsNeedDomain(String isNeedDomain) {
		this.isNeedDomain = isNeedDomain;
	}

	public String getAppletAID() {
		return appletAID;
	}

	public void setAppletAID(String appletAID) {
		this.appletAID = appletAID;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public String getIsAllDownload() {
		return isAllDownload;
	}

	public void setIsAllDownload(String isAllDownload) {
		this.isAllDownload = isAllDownload;
	}

	/**
	 * Produces one "name:value" line per field in declaration order; StringBuilder prints a null
	 * field as the text "null".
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
	    // The last field has no trailing newline, so the output ends directly after its value.
	    sb.append("isAllDownload:").append(isAllDownload);
	    
	    return sb.toString();
	}
}
