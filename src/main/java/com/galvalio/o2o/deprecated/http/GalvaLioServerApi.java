/*
 * Adapts WandaServerAPI to this app. Server URL, API version and domain are read from
 * ApiVersionProvider on each call, and the request parameters are only the required ones.
 * parseResponseBase logs each JSON response, copies a "message" field into "msg" and wraps the
 * object in a BasicResponse. When that response's status is 0, parseResponse builds the final
 * result.
 */
package com.galvalio.o2o.deprecated.http;

import android.util.Log;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.RequestParams;
import com.mirero.sdk.deprecated.http.WandaServerAPI;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Server API backed by the wanda sdk's WandaServerAPI.
 */
@NBSInstrumented
public class GalvaLioServerApi extends WandaServerAPI {

	public static int CODE_UNAUTHORIZED = 401;
	public static int CODE_SESSION_EXPIRED = 4011;
	public static int CODE_SERVICE_ERROR = 1502;
    
	public GalvaLioServerApi(String apiName,
			Map<String, Object> parameters, String[] usedNetServers) {
		super(apiName, parameters, usedNetServers);
		
	}

	public GalvaLioServerApi(String apiName) {
		// Delegates with null parameters and a null server list.
		this(apiName, null, null);
	}

	@Override
	protected String getServerUrl() {
		return ApiVersionProvider.getServerUrl();
	}

	@Override
	public int getServerAPIVersion() {
		return ApiVersionProvider.getApiVersion();
	}

	@Override
	public String getDomain() {
		return ApiVersionProvider.getDomain();
	}

	@Override
	public String getUrl() {
		String url = super.getUrl();
		
		return url;
	}

        @Override
	protected RequestParams getRequestParams() {
            return getRequiredParams();
	}
    


    @Override
    public BasicResponse parseResponseBase(JSONObject response) {
        JSONObject responseJsonObject = response;
        BasicResponse result = null;
        try {
            // A null response throws NullPointerException here, which the JSONException catch does
            // not handle.
            Log.w("GalvaLioServerAPI", responseJsonObject instanceof JSONObject?NBSJSONObjectInstrumentation.toString(responseJsonObject):responseJsonObject.toString());
        	
        	int status = -1;
        	String message = "";
        	
        	if (responseJsonObject.has("status")) {
        		status = responseJsonObject.getInt("status");
        	}
        	if (responseJsonObject.has("msg")) {
        		message = responseJsonObject.getString("msg");
        	}
        	// When both keys exist, "message" wins and overwrites "msg" in the object, so
        	// BasicResponse sees it. For example, {"msg":"a","message":"b"} ends with msg "b".
        	if (responseJsonObject.has("message")) {
        		message = responseJsonObject.getString("message");
        		responseJsonObject.put("msg", message);
        	}
        	
        	result = new BasicResponse(responseJsonObject);
        	// Only a status of 0 goes on to parseResponse. Any other status returns the plain
        	// BasicResponse.
        	if (result.status == 0) {
        		result = parseResponse(responseJsonObject);
        	}
        } catch (JSONException e) {
            e.printStackTrace();
            // A malformed field, such as a status that is not a number, makes the method return
            // null.
            result = null;
        }
        return result;
    }
    
}
