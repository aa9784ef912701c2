package com.mirero.sdk.net.http;

import android.text.TextUtils;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns every outcome of an API call into one BasicResponse for the API's finish callback.
 * Codes set here: -1 empty body, -2 unparseable answer, -3 other failure, -4 cancelled,
 * -5 HTTP 400, -6 HTTP 500. A 407 goes only to the proxy handler; a 401 is also told to the
 * token-expired handler.
 */
public class WandaHttpResponseHandler extends JsonHttpResponseHandler {

    protected WandaServerAPI mApi;

    public WandaHttpResponseHandler(WandaServerAPI api, BasicResponse.APIFinishCallback parseResponseCallback) {
        super();
        mApi = api;
        mApi.setAPIFinishCallback(parseResponseCallback);
        mApi.setResponseHandler(this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (mApi == null) {
            return;
        }
        BasicResponse.APIFinishCallback callback = mApi.getAPIFinishCallback();
        BasicResponse basicResponse;
        if (response == null) {
            basicResponse = new BasicResponse(-1, errorMessage(
                    WandaRestClient.WandaRestClientParameter.CLIENT_ERROR_NETWORK_TIMEOUT));
        } else {
            basicResponse = mApi.parseResponseBase(response);
            if (basicResponse == null) {
                basicResponse = new BasicResponse(-2, errorMessage(
                        WandaRestClient.WandaRestClientParameter.CLIENT_ERROR_JSON_EXCEPTION));
            } else if (basicResponse.status != 0 && WandaRestClient.getWandaServerErrorHandler() != null) {
                WandaRestClient.getWandaServerErrorHandler().onServerError(basicResponse.status, basicResponse.msg);
            }
        }
        mApi = null;
        if (callback != null) {
            callback.OnRemoteApiFinish(basicResponse);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        handleFailure(statusCode, null, response.toString());
    }

    @Override
    public void onCancel() {
        if (mApi != null) {
            BasicResponse.APIFinishCallback callback = mApi.getAPIFinishCallback();
            if (callback != null) {
                callback.OnRemoteApiFinish(new BasicResponse(-4, ""));
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        handleFailure(statusCode, throwable, errorResponse == null ? null : errorResponse.toString());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        handleFailure(statusCode, throwable, errorResponse == null ? null : errorResponse.toString());
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        handleFailure(statusCode, throwable, responseString);
    }

    private static String errorMessage(int type) {
        WandaRestClient.WandaRestClientParameter p = WandaRestClient.getWandaRestClientParameter();
        return p == null ? "" : p.getErrorMessage(type);
    }

    private void handleFailure(int statusCode, Throwable throwable, String responseString) {
        if (mApi == null) {
            return;
        }
        BasicResponse.APIFinishCallback callback = mApi.getAPIFinishCallback();
        BasicResponse basicResponse = null;
        if (statusCode == 401 && WandaRestClient.getWandaRestClientTokenExpiredHandler() != null) {
            // the session is gone: the application is told, the call still fails below
            WandaRestClient.getWandaRestClientTokenExpiredHandler().onTokenExpired();
        }
        if (statusCode == 407 && WandaRestClient.getWandaRestClientProxyAuthRequiredHandler() != null) {
            WandaRestClient.getWandaRestClientProxyAuthRequiredHandler().onProxyAuthRequired();
        } else if ((statusCode == 400 || statusCode == 500)
                && !TextUtils.isEmpty(responseString) && responseString.startsWith("{")) {
            String msg = "";
            try {
                msg = new JSONObject(responseString).optString("message");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            basicResponse = new BasicResponse(statusCode == 400 ? -5 : -6, msg);
        } else if (throwable instanceof JSONException) {
            basicResponse = new BasicResponse(-2, errorMessage(
                    WandaRestClient.WandaRestClientParameter.CLIENT_ERROR_JSON_EXCEPTION));
        } else {
            basicResponse = new BasicResponse(-3,
                    mApi.requestFailed(throwable, responseString == null ? "" : responseString));
        }
        mApi = null;
        if (basicResponse != null && callback != null) {
            callback.OnRemoteApiFinish(basicResponse);
        }
    }
}
