package com.mirero.rpc.http.request;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.mirero.volley.TimeoutRetryPolicy;

import java.io.IOException;
import java.io.Serializable;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

/**
 * Builds a request to the server whose JSON answer is parsed by Gson into the class that
 * getResponseClass() names. Subclasses give the URL, the parameters (setParams), the response
 * class and the RequestConfig (queue and headers); build() makes the RpcRequest, which is then
 * sent with send() or sendWithHandler().
 * <p>
 * Method values are those of the request queue: 0 GET, 1 POST, 2 PUT, 3 DELETE. For GET and
 * DELETE the parameters go into the query string, otherwise into the body. The exposed
 * parameters always go into the query string.
 */
public abstract class GsonRequestBuilder<T> {

    private static final String TAG = "GsonRequestBuilder";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private int method = 0;
    private DataCallback<T> dataCallback;
    private ResponseCallback<T> responseCallback;
    private ResponseListener<T> interceptor;
    private boolean logEnable;
    private boolean needToastError = true;
    private Boolean needCache;
    private long cacheTime;
    private int timeout;

    protected abstract String getUrl();

    protected abstract Class<T> getResponseClass();

    protected abstract RequestConfig getApiContext();

    /**
     * Adds the request parameters; subclasses call super first and then add their own.
     */
    protected void setParams(Params params) {
    }

    /**
     * Parameters that are sent in the query string whatever the method; null for none.
     */
    protected Map<String, Object> getExposedParams() {
        return null;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public GsonRequestBuilder setDataCallback(DataCallback<T> callback) {
        this.dataCallback = callback;
        return this;
    }

    public GsonRequestBuilder setCallback(ResponseCallback<T> callback) {
        this.responseCallback = callback;
        return this;
    }

    /**
     * Same as setCallback.
     */
    public GsonRequestBuilder setResponseListener(ResponseCallback<T> listener) {
        return setCallback(listener);
    }

    // Other names of setCallback used by callers.
    public GsonRequestBuilder setListener(ResponseCallback<T> listener) {
        return setCallback(listener);
    }

    public GsonRequestBuilder setDataListener(ResponseCallback<T> listener) {
        return setCallback(listener);
    }

    public GsonRequestBuilder setCheckListener(ResponseCallback<T> listener) {
        return setCallback(listener);
    }

    public GsonRequestBuilder setResultListener(ResponseCallback<T> listener) {
        return setCallback(listener);
    }

    public GsonRequestBuilder withResponseListener(ResponseCallback<T> listener) {
        return setCallback(listener);
    }

    public GsonRequestBuilder setDataCallback(ResponseCallback<T> callback) {
        return setCallback(callback);
    }

    // Other names of build().
    public RpcRequest<T> buildRequest() {
        return build();
    }

    public RpcRequest<T> createCall() {
        return build();
    }

    public RpcRequest<T> createRequest() {
        return build();
    }

    // Other names of setIsNeedToastError / setNeedCache.
    public void setShowError(boolean showError) {
        setIsNeedToastError(showError);
    }

    public void setShowErrorToast(boolean showErrorToast) {
        setIsNeedToastError(showErrorToast);
    }

    public void setShouldCache(boolean shouldCache) {
        setNeedCache(shouldCache);
    }

    /**
     * Sees every parsed response before the callbacks do (e.g. to log out on an auth error).
     */
    public void setInterceptor(ResponseListener<T> interceptor) {
        this.interceptor = interceptor;
    }

    /**
     * Logs the URL and the response text.
     */
    public void setLogEnable(boolean logEnable) {
        this.logEnable = logEnable;
    }

    /**
     * Whether the server's message is shown as a toast when the response has a failing status;
     * true by default.
     */
    public GsonRequestBuilder setIsNeedToastError(boolean needToastError) {
        this.needToastError = needToastError;
        return this;
    }

    /**
     * Turns the response cache on (kept for setCacheTime milliseconds) or off. Without a call
     * the RequestConfig decides.
     */
    public GsonRequestBuilder<T> setNeedCache(boolean needCache) {
        this.needCache = needCache;
        return this;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    /**
     * Socket timeout in milliseconds; 0 keeps the default retry policy.
     */
    public GsonRequestBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public RpcRequest<T> build() {
        Params params = new Params();
        setParams(params);
        String url = appendQuery(getUrl(), getExposedParams());
        if (logEnable) {
            Log.d(TAG, "request " + url + " " + params.getParamMap());
        }
        Delivery delivery = new Delivery();
        HttpResponse<T> handler = new HttpResponse<T>(delivery, delivery);
        delivery.handler = handler;
        GsonRpcRequest<T> request = new GsonRpcRequest<T>(method, url, params.getParamMap(), getApiContext(), handler,
                getResponseClass(), logEnable);
        if (interceptor != null) {
            request.addResponseListener(interceptor);
        }
        if (needCache != null) {
            request.setShouldCache(needCache);
            if (needCache) {
                request.setUseCustomCache(true);
                request.setCacheTtl(cacheTime);
            }
        }
        if (timeout > 0) {
            request.setRetryPolicy(new TimeoutRetryPolicy(timeout, timeout, 1, 1f));
        }
        return request;
    }

    private void deliverResponse(T response, boolean showError) {
        if (responseCallback != null) {
            responseCallback.onResponse(response);
        }
        if (dataCallback != null) {
            if (!dataCallback.noNeedDataDeal(response)) {
                dataCallback.onDataCallback(response);
            }
            if (response instanceof BaseErrorModel && !ResponseUtils.isSuccess(((BaseErrorModel) response).getStatus())) {
                String message = ((BaseErrorModel) response).getMessage();
                if (needToastError && showError && !TextUtils.isEmpty(message)) {
                    ToastUtils2.showToast(message);
                }
                dataCallback.onFailCallback(BaseErrorCode.HttpStatusError);
            }
        }
    }

    /**
     * The data callback first gets null, then the failure code that matches the cause.
     */
    private void deliverError(VolleyError error) {
        if (logEnable) {
            Log.d(TAG, "request failed", error);
        }
        if (dataCallback == null) {
            return;
        }
        if (!dataCallback.noNeedDataDeal(null)) {
            dataCallback.onDataCallback(null);
        }
        Throwable cause = error != null ? error.getCause() : null;
        if (cause instanceof JsonSyntaxException) {
            dataCallback.onFailCallback(BaseErrorCode.JsonSyntaxError);
        } else if (cause instanceof TimeoutException) {
            dataCallback.onFailCallback(BaseErrorCode.TimeOut);
        } else if (cause instanceof UnknownHostException) {
            dataCallback.onFailCallback(BaseErrorCode.UnknownHostException);
        } else if (cause instanceof IOException) {
            dataCallback.onFailCallback(BaseErrorCode.IoNetworkError);
        } else {
            dataCallback.onFailCallback(BaseErrorCode.UnknownFailException);
        }
    }

    /**
     * Passes the request's result on to the callbacks of this builder.
     */
    private class Delivery implements Response.Listener<T>, Response.ErrorListener {

        HttpResponse<T> handler;

        @Override
        public void onResponse(T response) {
            deliverResponse(response, handler.isShowError());
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            deliverError(error);
        }

    }

    private static String appendQuery(String url, Map<String, Object> query) {
        if (url == null || query == null || query.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, Object> entry : query.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return builder.toString();
    }

    /**
     * Request parameters in the order they were added; values are kept as text.
     */
    public static class Params implements Serializable {

        private static final long serialVersionUID = 1L;

        private final LinkedHashMap<String, String> params = new LinkedHashMap<String, String>();

        /**
         * A null value removes the name.
         */
        public void put(String name, Object value) {
            if (value == null) {
                params.remove(name);
            } else {
                params.put(name, String.valueOf(value));
            }
        }

        public void putAll(Map<String, ?> values) {
            if (values != null) {
                for (Map.Entry<String, ?> entry : values.entrySet()) {
                    put(entry.getKey(), entry.getValue());
                }
            }
        }

        /**
         * A copy: changing it does not change the parameters. Its entries link no other entry, so
         * callers may serialize them (ApiRequest's cache key does).
         */
        public Map<String, String> getParamMap() {
            return new HashMap<String, String>(params);
        }

    }

    /**
     * Parses the response body (UTF-8 JSON) with the shared Gson into the response class.
     */
    private static class GsonRpcRequest<T> extends RpcRequest<T> {

        private final Class<T> responseClass;
        private final boolean logEnable;

        GsonRpcRequest(int method, String url, Map<String, String> params, RequestConfig config, HttpResponse<T> handler,
                Class<T> responseClass, boolean logEnable) {
            super(method, url, params, config, handler);
            this.responseClass = responseClass;
            this.logEnable = logEnable;
        }

        @Override
        protected T parseResponse(NetworkResponse response) throws IOException {
            String json = new String(response.data, UTF_8);
            if (logEnable) {
                Log.d(TAG, "response " + getUrl() + " " + json);
            }
            if (responseClass == String.class) {
                return responseClass.cast(json);
            }
            return GsonProvider.getGson().fromJson(json, responseClass);
        }

    }

}
