/*
 * A thin wrapper that turns DeviceIdProvider, NetworkInfoHelper, NetworkUtils and UDIDUtil lookups
 * into strings for DeviceInfoManager. Instance methods other than getUdid use the application
 * context captured when the object is built, while the static methods and getUdid read
 * AppContextHolder on each call. getCellInfoJson is the only method that shapes data itself,
 * packing one cell into a JSON array.
 */
package com.mirero.base.deviceinfo;

import android.content.Context;

import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.udid.UDIDUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoProvider2 {
	/**
	 * Captured at construction, so AppContextHolder must hold a context before instances are
	 * created.
	 */
	private Context context = AppContextHolder.getContext();

	/**
	 * 获取设备信息SDK内置lib包版本号
	 */
	public static String getLibVersion() {
		return NetworkUtils.getLibVersion();
	}

	/**
	 * The device's IP address on the current network (null when unknown).
	 */
	public static String getIpAddress() {
		return NetworkInfoHelper.getIpAddressByNetwork(AppContextHolder.getContext());
	}

	/**
	 * 获取唯一应用识别码
	 */
	public String getUdid() {
		return UDIDUtil.getUdid(AppContextHolder.getContext());
	}

	/**
	 * 获取设备当前操作系统的平台和版本号
	 */
	public String getOsVersion() {
		// No separator is added, so a version of "10" yields "Android10".
		return "Android" + DeviceIdProvider.getOsVersion(context);
	}

	/**
	 * 获取设备型号
	 */
	public String getDeviceModel() {
		return DeviceIdProvider.getDeviceModel(context);
	}

	/**
	 * 获取设备当前所处的基站
	 */
	public String getCellInfoJson() throws JSONException {
		// Stays null when no cell info is available or anything throws, and the string
		// concatenation then returns the text "null" rather than a Java null.
		JSONObject cellPlusObject = null;
		try {
			DeviceInfoSet dis = DeviceIdProvider.getCellInfo(context);
			if (dis != null) {
				JSONObject jsonCellInfo = new JSONObject();
				jsonCellInfo.put("cid", dis.quinary);
				jsonCellInfo.put("lac", dis.quaternary);
				jsonCellInfo.put("mnc", dis.tertiary);
				jsonCellInfo.put("mcc", dis.primary);
				// Resulting shape:
				// {"cells":[{"cid":...,"lac":...,"mnc":...,"mcc":...,"strength":...}]}, with the
				// single cell at index 0.
				jsonCellInfo.put("strength", dis.senary);// 信号强度

				JSONArray jsonArray = new JSONArray();
				jsonArray.put(0, jsonCellInfo);
				cellPlusObject = new JSONObject();
				cellPlusObject.put("cells", jsonArray);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "" + cellPlusObject;
	}

	/**
	 * 获取当前的网络类型信息
	 */
	public String getNetworkType() {
		return DeviceIdProvider.getNetworkType(context);
	}

	/**
	 * 获取wifi mac地址
	 */
	public String getMacAddress() {
		return DeviceIdProvider.getMacAddress(context);
	}

	/**
	 * 获取时区
	 */
	public String getTimeZone() {
		return DeviceIdProvider.getTimeZone();
	}

	/** 获取当前手机连接的wifi名称 */
	public String getWifiName() {
		return DeviceIdProvider.getWifiName(context);
	}

}
