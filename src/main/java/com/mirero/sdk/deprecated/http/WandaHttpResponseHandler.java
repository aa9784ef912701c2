/*
 * Converts the HTTP outcome of one WandaServerAPI call into a BasicResponse with a status code and
 * delivers it to the API's finish callback. The constructor registers this handler and the
 * callback on the API. The success and failure paths clear mApi afterwards, so later callbacks on
 * this handler do nothing. Codes used: -1 for a null body, -2 for an unparseable body, -3 for a
 * generic failure, -4 for cancel, and -5 or -6 for a 400 or 500 that carries a JSON message.
 */
package com.mirero.sdk.deprecated.http;

import com.mirero.sdk.net.http.BasicResponse;

import android.text.TextUtils;

import org.apache.http.Header;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class WandaHttpResponseHandler extends JsonHttpResponseHandler {
    protected WandaServerAPI mApi;
    /**
     * Counts 401 responses handed to the token-expired handler and is compared against the API's
     * getAuthorizedMaxFailTimes.
     */
    protected int mAuthorizedFailTimes;
    public WandaHttpResponseHandler(WandaServerAPI api,
                                    BasicResponse.APIFinishCallback parseResponseCallback) {
        super();
        mApi = api;
        mApi.setAPIFinishCallback(parseResponseCallback);
        mApi.setResponseHandler(this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (mApi != null) {
            BasicResponse basicResponse = null;
            BasicResponse.APIFinishCallback callback = mApi.getAPIFinishCallback();

            // A successful status with a null JSON object is reported as -1, using error message 1
            // from the client parameters.
            if (response == null) {
                basicResponse = new BasicResponse(-1,
                        WandaRestClient.getWandaRestClientParameter().getErrorMessage(1));

                if (callback != null) {
                    callback.OnRemoteApiFinish(basicResponse);
                }
            } else {
                // If parseResponseBase returns null, the body could not be mapped and is reported
                // as -2. A parsed response with a nonzero status also goes to the global server
                // error handler before the callback runs.
                BasicResponse bsr = mApi.parseResponseBase(response);
                if (bsr == null) {
                    basicResponse = new BasicResponse(-2,
                            WandaRestClient.getWandaRestClientParameter().getErrorMessage(2));
                } else {
                    basicResponse = bsr;
                    if (basicResponse.status != 0 &&
                            WandaRestClient.getWandaServerErrorHandler() != null) {
                        WandaRestClient.getWandaServerErrorHandler().onServerError(
                                basicResponse.status, basicResponse.msg);
                    }
                }

                if (callback != null) {
                    callback.OnRemoteApiFinish(basicResponse);
                }
            }

            mApi = null;
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        // A top-level JSON array is routed through the failure path as a string with no throwable;
        // for a 2xx status it ends as -3 via requestFailed.
        String responseString = NBSJSONArrayInstrumentation.toString(response);
        handleFailure(statusCode, headers, null, responseString);
    }

    @Override
    public void onCancel() {
        // Cancel reports -4 with an empty message but leaves mApi set.
        if (mApi != null) {
            BasicResponse basicResponse = new BasicResponse(-4,
                    "");
            BasicResponse.APIFinishCallback callback = mApi.getAPIFinishCallback();
            if (callback != null) {
                callback.OnRemoteApiFinish(basicResponse);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        String responseString = NBSJSONObjectInstrumentation.toString(errorResponse);
        handleFailure(statusCode, headers, throwable, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        String responseString = NBSJSONArrayInstrumentation.toString(errorResponse);
        handleFailure(statusCode, headers, throwable, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          String responseString, Throwable throwable) {
        handleFailure(statusCode, headers, throwable, responseString);
    }

    private void handleFailure(int statusCode, Header[] headers,
                               Throwable throwable, String responseString) {
        if (mApi != null) {
            BasicResponse.APIFinishCallback callback = mApi.getAPIFinishCallback();
            BasicResponse basicResponse;
            // Branch order matters. A 407 with a proxy handler present calls no callback, and mApi
            // is then cleared. A 401 under the retry limit returns early without clearing mApi, so
            // this same handler can finish the retried request. For example, with a limit of 2,
            // the third 401 falls through to the later branches.
            if (statusCode == 407
                    && WandaRestClient.getWandaRestClientProxyAuthRequiredHandler() != null) {
                WandaRestClient.getWandaRestClientProxyAuthRequiredHandler()
                        .onProxyAuthRequired();

            } else if (statusCode == 401
                    && mAuthorizedFailTimes < mApi.getAuthorizedMaxFailTimes()
                    && WandaRestClient.getWandaRestClientTokenExpiredHandler() != null) {
                mAuthorizedFailTimes++;
                WandaRestClient.getWandaRestClientTokenExpiredHandler()
                        .onTokenExpired(mApi, callback);
                return;

            } else if ((statusCode == 400 || statusCode == 500)
                    && !TextUtils.isEmpty(responseString)
                    && responseString.startsWith("{")) {
                // If the body starts with "{" but is not valid JSON, the message stays empty and
                // -5 or -6 is still reported.
                String msg = "";
                try {
                    msg = NBSJSONObjectInstrumentation.init(responseString).optString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (statusCode == 400) {
                    basicResponse = new BasicResponse(-5, msg);
                } else {
                    basicResponse = new BasicResponse(-6, msg);
                }

                if (callback != null) {
                    callback.OnRemoteApiFinish(basicResponse);
                }
            } else {
                // A JSONException means a body arrived but could not be parsed, so it is reported
                // as -2, like an unparseable success. Any other failure asks the API to build a
                // message via requestFailed, with a null body replaced by an empty string.
                if (throwable != null && throwable instanceof JSONException) {
                    String message = WandaRestClient.getWandaRestClientParameter()
                            .getErrorMessage(2);
                    basicResponse = new BasicResponse(-2, message);

                    if (callback != null) {
                        callback.OnRemoteApiFinish(basicResponse);
                    }
                } else {
                    responseString = responseString == null ? "" : responseString;
                    String message = mApi.requestFailed(throwable, responseString);
                    basicResponse = new BasicResponse(-3, message);

                    if (callback != null) {
                        callback.OnRemoteApiFinish(basicResponse);
                    }
                }
            }

            mApi = null;
        }
    }


}
