/*
 * Answers exact, case-sensitive matches of a device model string against three fixed model codes.
 */
package com.dalvonor.kuaiqian.framework.device.model.checker;

import com.dalvonor.kuaiqian.framework.core.base.FrameworkBase;

public class DeviceChecker extends FrameworkBase {

	/**
	 * The literal comes first, so a null model returns false instead of throwing.
	 */
	public static boolean isDeviceR57(String deviceModel) {
		if ("R57".equals(deviceModel)) {
			return true;
		}
		return false;
	}

	public static boolean isDeviceR60(String deviceModel) {
		if ("R60".equals(deviceModel)) {
			return true;
		}
		return false;
	}

	public static boolean isDeviceR64(String deviceModel) {
		if ("R64".equals(deviceModel)) {
			return true;
		}
		return false;
	}
}
