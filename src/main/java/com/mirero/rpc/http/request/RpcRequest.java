/*
 * Base Volley request that wraps a subclass's parseResponse with URL building, headers, cookies,
 * cache entries and delivery. The constructor folds GET and DELETE parameters into the URL and
 * copies cache settings from RequestConfig; send queues the request on the config's queue, and
 * sendWithHandler also binds an HttpResponse handler. On a Volley network thread,
 * parseNetworkResponse stores response cookies, parses, notifies the extra ResponseListeners and
 * builds the cache entry; deliverResponse then hands the result to the main listener. Each time
 * headers are requested, getHeaders merges config headers, added headers and stored cookies.
 */
package com.mirero.rpc.http.request;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.mirero.base.http.cookie.CookieManager;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.support.CacheEntryBuilder;
import com.mirero.volley.TimeoutRetryPolicy;
import com.android.volley.AuthFailureError;
import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RpcRequest<T> extends Request<T> {
	private Map<String, String> params;
	private final RequestConfig config;
	private final Response.Listener<T> listener;
	/**
	 * Milliseconds added to the current time for custom cache entries; the constructor replaces
	 * this 0 with the config value.
	 */
	private long cacheTtl = 0;
	private boolean useCustomCache;
	private Map<String, String> extraHeaders;
	private List<ResponseListener<T>> responseListeners;
	/**
	 * With alwaysDeliver false, the listener gets only the first result delivered for this request
	 * object; any later one, such as a refresh after a cached answer, is dropped.
	 */
	private boolean alwaysDeliver;
	private boolean delivered;
	private HttpResponse<T> responseHandler;

	public RpcRequest(int method, String url, Map<String, String> params, RequestConfig config, Response.Listener<T> listener, Response.ErrorListener errorLisener) {
		// buildUrl is static because it runs inside the super call, before any field is set.
		super(method, buildUrl(url, params, method), errorLisener);
		this.params = params;
		this.config = config;
		this.listener = listener;
        setShouldCache(!RequestPolicy.isCacheDisabled());
		// Goes through the override below, which hands this request to the policy for its
		// per-request retry check.
		setRetryPolicy(new RpcRetryPolicy());
        // Copied once here; setCacheTtl and setUseCustomCache can change them per request before
        // sending.
        cacheTtl = config.getCacheTtl();
        useCustomCache = config.isUseCustomCache();
	}

	public RpcRequest(int method, String url, Map<String, String> params, RequestConfig config, HttpResponse<T> responseHandler) {
		// The handler supplies both listeners and is kept so sendWithHandler can bind it to this
		// request.
		this(method, url, params, config, responseHandler.getListener(), responseHandler.getErrorListener());
		this.responseHandler = responseHandler;
	}

	protected abstract T parseResponse(NetworkResponse response) throws IOException;

	private static String buildUrl(String url, Map<String, String> params, int method) {

		// query parameters are appended only for GET (0) and DELETE (3)
		if (params != null && !params.isEmpty() && (method == 0 || method == 3)) {
			final Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
			for (Map.Entry<String, String> entry : params.entrySet()) {
				uriBuilder.appendQueryParameter(entry.getKey(), entry.getValue());
			}
			url = uriBuilder.toString();
		}
		return url;
	}

	public final void send() {
		config.getQueue().add(this);
	}

	public final HttpResponse<T> sendWithHandler() {
		config.getQueue().add(this);
        // Stays null when the request was built without a handler.
        HttpResponse<T> responseHandler = null;
		if (this.responseHandler != null) {
			this.responseHandler.setRequest(this);
			responseHandler = this.responseHandler;
		}
		return responseHandler;
	}

	public void setUseCustomCache(boolean useCustomCache) {
		this.useCustomCache = useCustomCache;
	}

	public void setCacheTtl(long cacheTtl) {
		this.cacheTtl = cacheTtl;
	}

	/**
	 * Removes the entry stored under getCacheKey, so the next identical request, with the same
	 * method, URL and params, goes to the network.
	 */
	public final void notifyFinished() {
		if (config.getQueue().getCache() != null) {
			config.getQueue().getCache().remove(getCacheKey());
		}
	}

	// Queues the request; the result goes to the listeners.
	public final void start() { send(); }
	public final void sendImmediately() { send(); }
	public final void enqueue() { send(); }
	public final void executeAsync() { send(); }

	// Queues the request and returns its handler, whose getData() waits for the result.
	public final HttpResponse<T> execute() { return sendWithHandler(); }
	public final HttpResponse<T> executeSync() { return sendWithHandler(); }
	public final HttpResponse<T> sync() { return sendWithHandler(); }
	public final HttpResponse<T> syncFuture() { return sendWithHandler(); }

	/**
	 * A TimeoutRetryPolicy is told the request, so that it can decide retries per request.
	 */
	@Override
	public Request<?> setRetryPolicy(RetryPolicy retryPolicy) {
		if (retryPolicy instanceof TimeoutRetryPolicy) {
			((TimeoutRetryPolicy) retryPolicy).setRequest(this);
		}
		return super.setRetryPolicy(retryPolicy);
	}

	@Override
	protected final Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			// Runs before parsing, so cookies are kept even when parsing fails.
			storeCookies(response);
			T parsed = parseResponse(response);
			if (parsed == null) {
				return Response.error(new ParseError(response));
			} else {
				// Extra listeners run here, on the network thread and before the main listener,
				// only for non-null results.
				notifyListeners(parsed);
				return Response.success(parsed, buildCacheEntry(response));
			}
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		} catch (IOException e) {
			e.printStackTrace();
			return Response.error(new ParseError(e));
		} catch (Throwable t) {
			t.printStackTrace();
			return Response.error(new ParseError(response));
		}
	}

	@Override
	protected void deliverResponse(T parsed) {
		if (listener != null && (alwaysDeliver || !delivered)) {
			listener.onResponse(parsed);
			delivered = true;
		}
	}

	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		// Later puts win: added headers override config headers, and a stored cookie replaces any
		// Cookie header from either.
		Map<String, String> headers = new HashMap<String, String>();
		Map<String, String> configHeaders = config.getHeaders();
		if (configHeaders != null) {
			headers.putAll(configHeaders);
		}
		if (extraHeaders != null) {
			headers.putAll(extraHeaders);
		}
		attachCookies(headers);
		return headers;
	}

	@Override
	public Map<String, String> getParams() {
		return params;
	}

	/**
	 * A request that sends its parameters in the body is cached under them too, so that two
	 * logins with other passwords are not answered from one entry.
	 */
	@Override
	public String getCacheKey() {
		// For example, a POST (Volley method 1) to URL U with params {a=b} is keyed "1:U:{a=b}".
		return getMethod() == Method.GET ? super.getCacheKey() : getMethod() + ":" + getUrl() + ":" + params;
	}

	@Override
	public String getUrl() {
		String url = super.getUrl();
		if (!TextUtils.isEmpty(url)) {
			// Removes the text from "gmtTime" up to, not including, the next "%2C":
			// "h?q=gmtTime5%2Cb" becomes "h?q=%2Cb". Nothing changes when gmtTime is at index 0 or
			// no "%2C" follows it. The cache key and the HTTP stack both read this value.
			int gmtIdx = url.indexOf("gmtTime");
			if (gmtIdx > 0) {
				int end = url.indexOf("%2C", gmtIdx);
				if (end > gmtIdx) {
					url = url.substring(0, gmtIdx) + url.substring(end);
				}
			}
		}
		return url;
	}

	protected Cache.Entry buildCacheEntry(NetworkResponse response) {
		// The custom entry expires cacheTtl ms from now, whatever the response headers say;
		// otherwise HttpHeaderParser derives expiry from them.
		return useCustomCache ? CacheEntryBuilder.buildCacheEntry(response, cacheTtl) : HttpHeaderParser.parseCacheHeaders(response);
	}

	/**
	 * Null is ignored and the list is created on first use.
	 */
	public void addResponseListener(ResponseListener<T> resposneListener) {
		if (resposneListener != null) {
			if (responseListeners == null) {
				responseListeners = new ArrayList<>();
			}
			responseListeners.add(resposneListener);
		}
	}

	public void addHeader(String name, String value) {
		if (extraHeaders == null) {
			extraHeaders = new HashMap<>();
		}
		extraHeaders.put(name, value);
	}

	private void notifyListeners(T parsed) {
		if (responseListeners != null) {
			for (ResponseListener<T> listener : responseListeners) {
				listener.onResponse(parsed);

			}
		}
	}

	private void storeCookies(NetworkResponse response) {
		URI uri = null;
		try {
			// A malformed origin URL leaves uri null, and that null is still passed to
			// CookieManager.
			uri = new URI(getOriginUrl());
		} catch (URISyntaxException e) {
		}
		if (response != null) {
			CookieManager.getInstance().storeCookies(uri, response.headers);
		}
	}

	private void attachCookies(Map<String, String> headers) {
		URI uri = null;
		try {
			uri = new URI(getOriginUrl());
		} catch (URISyntaxException e) {
		}
		String cookie = CookieManager.getInstance().getCookie(uri);
		if (!TextUtils.isEmpty(cookie)) {
		    headers.put("Cookie", cookie);
		}
	}

}
