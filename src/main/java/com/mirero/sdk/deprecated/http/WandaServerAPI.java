/*
 * The base for one server endpoint. Subclasses supply the server URL, domain and API version, and
 * may override the HTTP verb and cookie policy. WandaRestClient.executeImpl injects the client
 * parameter first, then reads getUrl, getRequestParams, getHttpRequestType and the response
 * handler. Device and client query values are added to the URL only after that injection. The
 * params are built from the map and checked against the required keys, and POST requests also get
 * identity fields in the body. parseResponseBase and the requestFailed methods turn server replies
 * and errors into a BasicResponse or a message.
 */
package com.mirero.sdk.deprecated.http;

import com.mirero.sdk.net.http.BasicResponse;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.base.config.AppContextHolder;
import com.mirero.udid.UDIDUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public abstract class WandaServerAPI {

	protected final String mRelativeURL;
	/**
	 * May be null. Values are converted by type in fillRequestParams.
	 */
	protected final Map<String, Object> mRequestParams;
	/**
	 * Each of these keys must be in mRequestParams, or getRequiredParams throws. The check is
	 * skipped when the map is null.
	 */
	protected final String[] mRequiredKeys;
	protected JsonHttpResponseHandler mResponseHandler;
	protected BasicResponse.APIFinishCallback mCallback;
	protected WandaRestClient.WandaRestClientParameter mRestClientParam;

	public static final int API_VERSION_V1 = 1;
	public static final int API_VERSION_V2 = 2;
	public static final int API_VERSION_V3 = 3;
	public static final int API_VERSION_V4 = 4;
	public static final int API_VERSION_V5 = 5;

	public static final int HTTP_REQUEST_TYPE_GET = 1;
	public static final int HTTP_REQUEST_TYPE_POST = 2;
	public static final int HTTP_REQUEST_TYPE_PUT = 3;
	public static final int HTTP_REQUEST_TYPE_DELETE = 4;

	/** 不使用Cookie，请求前清除 */
	public static final int COOKIE_FORBIDDEN = 0;
	/** 需要验证 */
	public static final int COOKIE_PREFERED = 1;
	/** 无Cookie不允许通信 */
	public static final int COOKIE_REQUIRED = 2;

	/** 默认一次请求授权最大失败次数 */
	public static final int DEFAULT_AUTHORIZED_MAX_FAIL_TIMES = 5;

	public WandaServerAPI(String url) {
		this(url, null, null);
	}

	public WandaServerAPI(String url, Map<String, Object> requestParams, String[] requiredKeys) {
		this.mRelativeURL = url;
		this.mRequestParams = requestParams;
		this.mRequiredKeys = requiredKeys;
	}

	public void setRestClientParam(WandaRestClient.WandaRestClientParameter restClientParameter) {
		this.mRestClientParam = restClientParameter;
	}

	public String getUrl() {

		String url = getServerUrl() + mRelativeURL;

		StringBuilder sBuilder = new StringBuilder();
		sBuilder.append(url);

		if (!url.contains("?")) {
			sBuilder.append("?");
		} else if (url.lastIndexOf("?") != url.length() - 1) {
			sBuilder.append("&");
		}

		// Without an injected parameter, the URL ends in the bare separator added above and
		// carries no device or version values.
		if (null != mRestClientParam) {
			// Device
			sBuilder.append(String.format("imei=%s", UDIDUtil.getUdid(AppContextHolder.getContext())));
			// imei and ddId carry the same UDID value. wdId is getInfoMD5 of that UDID.
			sBuilder.append(String.format("&ddId=%s", UDIDUtil.getUdid(AppContextHolder.getContext())));
			sBuilder.append(String.format("&wdId=%s", UDIDUtil.getInfoMD5(AppContextHolder.getContext(),UDIDUtil.getUdid(AppContextHolder.getContext()))));
			// FFClientVersion
			sBuilder.append(String.format("&FFClientVersion=%s", mRestClientParam.getClientVersion()));

			// FFClientType
			sBuilder.append("&FFClientType=2");

			// Server API Version
			sBuilder.append(String.format("&version=%s", String.valueOf(getServerAPIVersion())));
		}
		return sBuilder.toString();
	}

	protected abstract String getServerUrl();

	public abstract String getDomain();

	public abstract int getServerAPIVersion();

	/** 默认都是需要cookie的 */
	public int isCookiedRequired() {
		// With COOKIE_PREFERED, executeImpl neither checks nor clears cookies before sending.
		return COOKIE_PREFERED;
	}

	protected int getHttpRequestType() {
		return HTTP_REQUEST_TYPE_GET;
	}

	// Configuration

	protected int getAuthorizedMaxFailTimes() {
		return DEFAULT_AUTHORIZED_MAX_FAIL_TIMES;
	}

	public JsonHttpResponseHandler getResponseHandler() {
		return mResponseHandler;
	}

	public void setResponseHandler(JsonHttpResponseHandler mResponseHandler) {
		this.mResponseHandler = mResponseHandler;
	}

	public BasicResponse.APIFinishCallback getAPIFinishCallback() {
		return mCallback;
	}

	public void setAPIFinishCallback(BasicResponse.APIFinishCallback mCallback) {
		this.mCallback = mCallback;
	}

	private void fillRequestParams(RequestParams params) {
		if (null != mRequestParams) {
			// Null values are skipped, and keys are added in the map's iteration order.
			for (String key : mRequestParams.keySet()) {
				Object obj = mRequestParams.get(key);
				if (obj != null) {
					if (obj instanceof String) {
						params.put(key, (String) obj);
					} else if (obj instanceof File) {
						try {
							params.put(key, (File) obj);
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					} else if (obj instanceof InputStream) {
						params.put(key, (InputStream) obj);
					} else if (obj instanceof ArrayList) {
						params.put(key, (ArrayList) obj);
					} else{
						// Any other type is sent as its string form, so Integer 5 becomes "5".
						params.put(key, String.valueOf(obj));
					}
				}
			}
		}
	}

	protected final RequestParams getRequiredParams() {

		RequestParams params = new RequestParams();

		// With required keys ["id"] and map {"name"}, this throws. When the map is null, the keys
		// are not checked and empty params are returned.
		if (null != mRequestParams && null != mRequiredKeys && mRequiredKeys.length > 0) {
			for (String key : mRequiredKeys) {
				if (!mRequestParams.containsKey(key)) {
					throw new IllegalArgumentException();
				}
			}
			fillRequestParams(params);
		} else if (null != mRequestParams) {
			fillRequestParams(params);
		}

		return params;
	}

	protected RequestParams getRequestParams() {
		RequestParams params = getRequiredParams();

		if (null != mRestClientParam) {
			// Only POST adds these body fields. Other verbs rely on the URL query, and imei here
			// comes from getUDID, not from UDIDUtil.
			if (HTTP_REQUEST_TYPE_POST == getHttpRequestType()) {
				params.put("imei", mRestClientParam.getUDID());
				params.put("clientversion", mRestClientParam.getClientVersion());
				params.put("version", String.valueOf(getServerAPIVersion()));
			}
		}

		return params;
	}

	// 返回默认解析
	public BasicResponse parseResponseBase(JSONObject responseJSON) {
		BasicResponse apiResponse = null;
		try {
			apiResponse = new BasicResponse(responseJSON);
			// Status 0 goes to the subclass's parseResponse. Any other status keeps the generic
			// BasicResponse, and a JSONException yields null.
			if (apiResponse.status == 0) {
				apiResponse = parseResponse(responseJSON);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			apiResponse = null;
		}
		return apiResponse;
	}

	// 可外部重写
	protected BasicResponse parseResponse(JSONObject responseJSON) throws JSONException {
		return new BasicResponse(responseJSON);
	}

	protected String requestFailed(Throwable throwable, String errorResponse) {
		// The base text is always the network-timeout message, whatever the cause. Detail is added
		// only when the client is not a release build. Throwable message "timeout" with response
		// "err" gives base + "(timeout, Response = err)".
		String message = WandaRestClient.getWandaRestClientParameter().getErrorMessage(
				WandaRestClient.WandaRestClientParameter.CLIENT_ERROR_NETWORK_TIMEOUT);
		if (null == throwable) {
			message += !WandaRestClient.getWandaRestClientParameter().isClientRelease() ? "("
					+ errorResponse + ")" : "";
		} else {
			message += !WandaRestClient.getWandaRestClientParameter().isClientRelease() ? errorResponse != null ? "("
					+ throwable.getMessage() + ", Response = " + errorResponse + ")"
					: "(" + throwable.getMessage() + ")"
					: "";
		}
		return message;
	}

	protected String requestFailed(Throwable throwable, JSONObject errorResponse) {
		String message = WandaRestClient.getWandaRestClientParameter().getErrorMessage(
				WandaRestClient.WandaRestClientParameter.CLIENT_ERROR_NETWORK_TIMEOUT);
		if (null == throwable) {
			message += !WandaRestClient.getWandaRestClientParameter().isClientRelease() ? "("
					+ errorResponse + ")" : "";
		} else {
			// errorResponse is declared as a JSONObject, so whenever it is non-null the
			// instrumented toString branch is the one taken.
			message += !WandaRestClient.getWandaRestClientParameter().isClientRelease() ? errorResponse != null ? "("
					+ throwable.getMessage() + ", Response = " + (errorResponse instanceof JSONObject?NBSJSONObjectInstrumentation.toString(errorResponse):errorResponse.toString()) + ")"
					: "(" + throwable.getMessage() + ")"
					: "";
		}
		return message;
	}
}
