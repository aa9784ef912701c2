package com.mirero.rpc.http.request.support;

import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.util.HashMap;
import java.util.Map;

public class CacheEntryBuilder {
	/**
	 * Expiry is now + cacheTtl, e.g. now=1000 and ttl=60000 give 61000. A TTL of 0 makes the entry
	 * expire at once. Soft and hard expiry are the same.
	 */
	public static Cache.Entry buildCacheEntry(NetworkResponse response, long cacheTtl) {
		long now = System.currentTimeMillis();
		Cache.Entry entry = new Cache.Entry();
		Map<String, String> headers = new HashMap<String, String>();
		if (response.headers != null) {
			headers.putAll(response.headers);
		}
		// A missing or empty "Fake-Key" header is filled with the current time (in a copy of the
		// response headers).
		if (TextUtils.isEmpty(headers.get("Fake-Key"))) {
			headers.put("Fake-Key", String.valueOf(now));
		}
		entry.ttl = now + cacheTtl;
		entry.softTtl = entry.ttl;
		entry.data = response.data;
		entry.responseHeaders = headers;
		entry.serverDate = 0;
		entry.etag = null;
		return entry;
	}
}
