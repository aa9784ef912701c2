/*
 * A static facade over the DeviceInfoManager singleton that gives callers JSON strings and single
 * identifiers. Loading this class creates the manager, which starts background collection, so
 * AppContextHolder must already hold a context. Getters called soon after loading may return null
 * until that thread has filled the fields.
 */
package com.mirero.base.deviceinfo;

/**
 * 设备信息提供器
 * 
 */
public class DeviceInfoProvider {

	public static DeviceInfoManager manager = DeviceInfoManager.getInstance();

	public static DeviceInfoCallback callback = null;
	/**
	 * Set by the app. When present, getDeviceInfo asks it for a fresh location before every
	 * serialization.
	 */
	public static LocationInfoProvider locationProvider = null;

	public static String getDeviceInfo() {
		String result = "";
		try {
			if (locationProvider != null) {
				manager.setLocationInfo(locationProvider.getLocation());
			}
			result = manager.toDeviceInfoJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

    public static String getClientTypeJson() {
		String result = "";
		try {
			result = manager.toClientTypeJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getDeviceId() {
		return manager.params.deveiceInfo.device_id;
	}

	public static String getUdid() {
		return manager.params.udid;
	}

	public static String getImei() {
		return manager.params.deveiceInfo.IMEI;
	}

	public static String getWdid() {
		return manager.params.wdid;
	}

	public static String getClientVersion() {
		return manager.params.clientVersion;
	}

	public static String getFingerprint() {
		// Retries the fingerprint lookup if siedc is still empty, then returns the cached value.
		manager.collectFingerprint();
		return manager.params.siedc;
	}

	// The forms the bus QR code request headers use.
	public static String getDevType() {
		return manager.params.deveiceInfo.phoneModel;
	}

	public static String getAppVersion() {
		return manager.params.versionName;
	}

	/**
	 * An alias of getFingerprint; getDevInfo and getClientInfo likewise delegate unchanged.
	 */
	public static String getSiedc() {
		return getFingerprint();
	}

	public static String getDevInfo() {
		return getDeviceInfo();
	}

	public static String getClientInfo() {
		return getClientTypeJson();
	}

	public interface DeviceInfoCallback {
	}

	public interface LocationInfoProvider {
		public HttpUrlParamModel.LocationInfo getLocation();
	}
}
