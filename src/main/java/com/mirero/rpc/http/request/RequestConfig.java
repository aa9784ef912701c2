/*
 * Settings each RpcRequest reads: context, Volley queue, shared headers, whether to use the custom
 * cache, and its TTL in milliseconds.
 */
package com.mirero.rpc.http.request;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.Map;

public interface RequestConfig {

	Context getContext();

	RequestQueue getQueue();

	Map<String, String> getHeaders();

	boolean isUseCustomCache();
	
	long getCacheTtl();

}
