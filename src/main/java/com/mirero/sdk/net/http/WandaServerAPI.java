package com.mirero.sdk.net.http;

import com.mirero.udid.UDIDUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every server call. Subclasses give the server URL, domain and API version and may
 * change the request type, cookie policy, parameters and parsing.
 */
public abstract class WandaServerAPI {

    protected final String mRelativeURL;
    protected final Map<String, Object> mRequestParams;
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

    /** No cookie: the UID cookie is cleared before sending. */
    public static final int COOKIE_FORBIDDEN = 0;
    /** Sent with whatever cookies exist. */
    public static final int COOKIE_PREFERED = 1;
    /** Not sent without UID and session cookies. */
    public static final int COOKIE_REQUIRED = 2;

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

    /**
     * Server URL + relative URL, followed by the device and client parameters once the rest
     * client's parameter is set.
     */
    public String getUrl() {
        String url = getServerUrl() + mRelativeURL;
        StringBuilder sb = new StringBuilder(url);
        if (!url.contains("?")) {
            sb.append("?");
        } else if (url.lastIndexOf("?") != url.length() - 1) {
            sb.append("&");
        }
        if (mRestClientParam != null) {
            String udid = UDIDUtil.getUdid(WandaRestClient.sContext);
            sb.append("imei=").append(udid);
            sb.append("&ddId=").append(udid);
            sb.append("&wdId=").append(UDIDUtil.getInfoMD5(WandaRestClient.sContext, udid));
            sb.append("&FFClientVersion=").append(mRestClientParam.getClientVersion());
            sb.append("&FFClientType=2");
            sb.append("&version=").append(getServerAPIVersion());
        }
        return sb.toString();
    }

    protected abstract String getServerUrl();

    public abstract String getDomain();

    public abstract int getServerAPIVersion();

    public int isCookiedRequired() {
        return COOKIE_PREFERED;
    }

    protected int getHttpRequestType() {
        return HTTP_REQUEST_TYPE_GET;
    }

    public JsonHttpResponseHandler getResponseHandler() {
        return mResponseHandler;
    }

    public void setResponseHandler(JsonHttpResponseHandler responseHandler) {
        this.mResponseHandler = responseHandler;
    }

    public BasicResponse.APIFinishCallback getAPIFinishCallback() {
        return mCallback;
    }

    public void setAPIFinishCallback(BasicResponse.APIFinishCallback callback) {
        this.mCallback = callback;
    }

    /** Null values are skipped; a file that can't be opened is left out. */
    private void fillRequestParams(RequestParams params) {
        if (mRequestParams == null) {
            return;
        }
        for (Map.Entry<String, Object> entry : mRequestParams.entrySet()) {
            String key = entry.getKey();
            Object obj = entry.getValue();
            if (obj == null) {
                continue;
            }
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
            } else if (obj instanceof List) {
                params.put(key, (List<?>) obj);
            } else {
                params.put(key, String.valueOf(obj));
            }
        }
    }

    /** The constructor's map; throws IllegalArgumentException when a required key is missing. */
    protected final RequestParams getRequiredParams() {
        RequestParams params = new RequestParams();
        if (mRequestParams != null && mRequiredKeys != null) {
            for (String key : mRequiredKeys) {
                if (!mRequestParams.containsKey(key)) {
                    throw new IllegalArgumentException("missing request parameter " + key);
                }
            }
        }
        fillRequestParams(params);
        return params;
    }

    protected RequestParams getRequestParams() {
        RequestParams params = getRequiredParams();
        if (mRestClientParam != null && getHttpRequestType() == HTTP_REQUEST_TYPE_POST) {
            params.put("imei", mRestClientParam.getUDID());
            params.put("clientversion", mRestClientParam.getClientVersion());
            params.put("version", String.valueOf(getServerAPIVersion()));
        }
        return params;
    }

    /** Reads status and msg; status 0 goes on to parseResponse. Null when unparseable. */
    public BasicResponse parseResponseBase(JSONObject responseJSON) {
        BasicResponse apiResponse;
        try {
            apiResponse = new BasicResponse(responseJSON);
            if (apiResponse.status == 0) {
                apiResponse = parseResponse(responseJSON);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            apiResponse = null;
        }
        return apiResponse;
    }

    protected BasicResponse parseResponse(JSONObject responseJSON) throws JSONException {
        return new BasicResponse(responseJSON);
    }

    /** The network-timeout message, with details appended for a non-release client. */
    protected String requestFailed(Throwable throwable, String errorResponse) {
        WandaRestClient.WandaRestClientParameter p = WandaRestClient.getWandaRestClientParameter();
        String message = p.getErrorMessage(
                WandaRestClient.WandaRestClientParameter.CLIENT_ERROR_NETWORK_TIMEOUT);
        if (p.isClientRelease()) {
            return message;
        }
        if (throwable == null) {
            return message + "(" + errorResponse + ")";
        }
        if (errorResponse != null) {
            return message + "(" + throwable.getMessage() + ", Response = " + errorResponse + ")";
        }
        return message + "(" + throwable.getMessage() + ")";
    }
}
