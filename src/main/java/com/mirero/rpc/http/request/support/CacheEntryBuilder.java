package com.mirero.rpc.http.request.support;

import android.text.TextUtils;

import com.mirero.base.utils.CollectionUtils;
import com.mirero.volley.Cache;
import com.mirero.volley.NetworkResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheEntryBuilder {
	/**
	 * Expiry is now + cacheTtl, e.g. now=1000 and ttl=60000 give 61000. A TTL of 0 makes the entry
	 * expire at once. Soft and hard expiry are the same.
	 */
	public static Cache.Entry buildCacheEntry(NetworkResponse response, long cacheTtl) {
		long now = System.currentTimeMillis();
		Cache.Entry entry = new Cache.Entry();
		Map<String, List<String>> headers = response.headers;
		if (headers == null) {
			headers = new HashMap<String, List<String>>();
		}
		// A missing or empty "Fake-Key" header is filled with the current time. When the response
		// has headers, this changes that same map.
		if (TextUtils.isEmpty(CollectionUtils.isEmpty(headers.get("Fake-Key")) ? null : headers.get("Fake-Key").get(0))) {
			headers.put("Fake-Key", Collections.singletonList(String.valueOf(now)));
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
