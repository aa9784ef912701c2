/*
 * Maps the encryption text in a Wi-Fi parameter to WEP, WPA or no password; WifiConfigTask uses it
 * to choose how the network gets configured.
 */
package com.mirero.sdk.hw.wifi;

import android.text.TextUtils;

enum NetworkType {
	WEP, WPA, NO_PASSWORD;
	
	
	/**
	 * Matching is exact and case-sensitive; null or empty means no password, and any other unknown
	 * text throws with that text as the message.
	 */
	static NetworkType parse(String networkDescription){
		NetworkType networkType;
		if(TextUtils.isEmpty(networkDescription)){
			networkType = NO_PASSWORD;
		} else if ("WPA".equals(networkDescription)){
			networkType = WPA;
		} else if ("WEP".equals(networkDescription)){
			networkType = WEP;
		} else if ("nopass".equals(networkDescription)){
			networkType = NO_PASSWORD;
		} else{
			throw new IllegalArgumentException(networkDescription);
		}
		return networkType;
	}
}
