/*
 * Persists a map of resource keys to version numbers as one preference string of key,value pairs
 * joined by semicolons, e.g. "a,1;b,2". getVersions parses that string into a fresh map on each
 * call. saveVersion reads the map, adds or replaces one key, and writes the whole map back.
 */
package com.galvalio.o2o.business.arseekmonsters.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ResourceVersionStore {

	private static ResourceVersionStore instance = null;

	private ResourceVersionStore() {
	}

	public static ResourceVersionStore getInstance() {
		if (instance == null) {
			instance = new ResourceVersionStore();
		}
		return instance;
	}

	public Map<String, String> getVersions() {
		Map<String, String> versionMap = new HashMap<String, String>();
		String versionString = com.mirero.base.utils.PreferenceUtils.getString("galvalio_ar_key_network_resource_version", "");
		if (!TextUtils.isEmpty(versionString)) {
			String[] pairStrings = versionString.split(";");
			for (int x = 0; x < pairStrings.length; x++) {
				String pair = pairStrings[x];
				if (!TextUtils.isEmpty(pair)) {
					int index = pair.indexOf(",");
					// Splitting at the first comma lets a value contain commas; a pair with no
					// comma, or with an empty key (index 0), is skipped.
					if (index > 0) {
						String key = pair.substring(0, index);
						String value = pair.substring(index + 1);
						versionMap.put(key, value);
					}
				}
			}
		}
		return versionMap;
	}

	public void saveVersion(String key, String versionNo) {
		Map<String, String> versionMap = getVersions();
		if (versionMap == null) {
			versionMap = new HashMap<String, String>();
		}
		versionMap.put(key, versionNo);

		// 组合字符串
		String storeString = "";
		for (java.util.Map.Entry<String, String> entry : versionMap.entrySet()) {
			String key1 = entry.getKey();
			String value = entry.getValue();
			String pair = key1 + "," + value;
			// No semicolon goes before the first pair. A key must not hold ',' or ';', and a value
			// must not hold ';', or the string won't parse back into the same map.
			storeString = TextUtils.isEmpty(storeString) ? storeString + pair : storeString + ";" + pair;
		}
		com.mirero.base.utils.PreferenceUtils.putString("galvalio_ar_key_network_resource_version", storeString);
	}
}
