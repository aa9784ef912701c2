/*
 * Builds POST multipart requests that carry a fixed set of device and account fields, parse the
 * reply into T and report to a single DataCallback. build() gathers the common fields into a fresh
 * Params map, wraps them in a GsonMultipartRequest with the subclass's URL and response class, and
 * attaches the auth interceptor and retry policy; the caller must then execute the request. The
 * success and error listeners built in the constructor send every result through deliverResponse
 * or deliverError. Those methods post to the main thread and clear the callback after the first
 * delivery.
 */
package com.galvalio.o2o.http.multipart;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.auth.AuthErrorInterceptor;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.R;
import com.google.gson.JsonSyntaxException;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.RequestConfig;
import com.mirero.rpc.http.request.RpcRetryPolicy;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeoutException;

/**
 * 含公共参数的HTTP Multipart请求的构造器
 * @param <T> 响应数据的封装类型
 */
public abstract class FfanMultipartRequestBuilder<T> {
    // 响应回调
    private DataCallback<T> callback;
    // 错误监听
    private Response.ErrorListener errorListener;
    // 响应监听
    private Response.Listener<T> responseListener;
    // 错误重试策略
    private RetryPolicy retryPolicy;
    // 是否展示无网络提示
    private boolean showNetworkErrorToast;
    // 请求响应后的监听
    private AuthErrorInterceptor requestConfig;

    /**
     * The listeners capture this builder, so every request built from it reports through the same
     * callback field.
     */
    public FfanMultipartRequestBuilder() {
        retryPolicy = new RpcRetryPolicy();
        showNetworkErrorToast = false;
        requestConfig = new AuthErrorInterceptor<>();
        errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (showNetworkErrorToast && error != null && error.getCause() instanceof IOException) {
                    ToastUtils2.showToast(R.string.bluetooth_card_device_name);
                }
                // The error is delivered whether or not the toast was shown.
                deliverError(error);
            }
        };
        responseListener = new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                deliverResponse(response);
            }
        };
    }

    /**
     * 设置接口获取的数据回调
     */
    public FfanMultipartRequestBuilder setCallback(DataCallback<T> callback) {
        this.callback = callback;
        return this;
    }

    /** Same as setCallback. */
    public FfanMultipartRequestBuilder setDataCallback(DataCallback<T> callback) {
        return setCallback(callback);
    }

    /**
     * 获取接口的基础地址
     */
    protected String getUrlPath() {
        // Base address that subclasses can use or override; build() itself takes the full URL from
        // getApiUrl().
        return ApiVersionProvider.getBaseUrl();
    }

    /**
     * 返回实现了HTTP Multipart请求的自定义Request类
     */
    public MultipartRequest<T> build() {
        // A new Params on each build, so fields never carry over between requests built from the
        // same builder.
        Params params = new Params();
        // An override of addCommonParams that skips super sends none of the shared device fields.
        addCommonParams(params);
        GsonMultipartRequest<T> request = new GsonMultipartRequest<>(
                    getApiUrl(),
                    getResponseClass(),
                    params.getParamMap(),
                    errorListener,
                    responseListener,
                    getRequestQueue());
        // The interceptor sees each parsed response inside MultipartRequest.parseNetworkResponse,
        // before Volley delivers it to responseListener.
        request.addListener(requestConfig);
        request.setRetryPolicy(retryPolicy);
        // The request is returned without being queued; execute() or start() must be called to
        // send it.
        return request;
    }

    /**
     * 获取HTTP请求队列的配置
     */
    protected RequestConfig getRequestQueue() {
        // execute() adds the request to the queue taken from this config.
        return HttpClientManager.getInstance().getDefaultConfig();
    }

    /**
     * 添加公共参数
     * @param params
     */
    protected void addCommonParams(Params params) {
        // Each value goes through putIfPresent, so a null or blank device field is left out rather
        // than sent empty.
        putIfPresent(params, "ddId", DeviceInfoProvider.getUdid());
        putIfPresent(params, "imei", DeviceInfoProvider.getImei());
        putIfPresent(params, "wdId", DeviceInfoProvider.getWdid());
        putIfPresent(params, "FFClientType", "2");
        putIfPresent(params, "FFClientVersion", DeviceInfoProvider.getClientVersion());
        // Turned into a String because MultipartRequest writes only String and File values into
        // the body; an Integer would be skipped.
        putIfPresent(params, "version", String.valueOf(ApiVersionProvider.getVersion()));   //接口版本号
        putIfPresent(params, "siedc", DeviceInfoProvider.getFingerprint());
        putIfPresent(params, "devInfo", DeviceInfoProvider.getDeviceInfo());
        putIfPresent(params, "clientInfo", DeviceInfoProvider.getClientTypeJson());
        putIfPresent(params, "uid", WandaAccountManager.getInstance().getUserId());
    }

    /**
     * 传递成功响应的数据
     * @param response
     */
    private void deliverResponse(final T response) {
        // The null check and the posting happen under the builder's lock; the Runnable itself runs
        // later on the main thread.
        synchronized (this) {
            if (callback != null) {
                ToastUtils2.runOnMainThread(new Runnable() {
                    @SuppressWarnings("rawtypes")
                    @Override
                    public void run() {
                        try {
                            // noNeedDataDeal lets the callback skip onDataCallback; the status
                            // check below runs either way.
                            if (!callback.noNeedDataDeal(response)) {
                                callback.onDataCallback(response);
                            }
                            // 请求不成功，执行error回调
                            if ((response instanceof BaseErrorModel) && !ResponseUtils.isSuccess(((BaseErrorModel) response).getStatus())) {
                                callback.onFailCallback(BaseErrorCode.HttpStatusError);
                            }
                        } catch (Throwable e) {
                            // Exceptions thrown by the callback are printed and swallowed, so the
                            // finally block still runs.
                            e.printStackTrace();
                        } finally {
                            // 置空回调，避免多次执行回调操作
                            FfanMultipartRequestBuilder.this.callback = null;
                        }
                    }
                });
            }
        }
    }

    /**
     * 传递失败响应的数据
     * @param error
     */
    private void deliverError(final VolleyError error) {
        synchronized (this) {
            if (callback != null) {
                ToastUtils2.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // On error the callback first gets null data unless it opts out,
                            // mirroring the first step of the success path.
                            if (!callback.noNeedDataDeal(null)) {
                                callback.onDataCallback(null);
                            }

                            if (error != null) {
                                // UnknownHostException is itself an IOException, so it must be
                                // checked before the IOException branch; a null error or a cause
                                // outside these four types gets no onFailCallback.
                                Throwable cause = error.getCause();
                                // 根据异常类型区分错误码
                                if (cause instanceof JsonSyntaxException) {
                                    callback.onFailCallback(BaseErrorCode.JsonSyntaxError);
                                } else if (cause instanceof TimeoutException) {
                                    callback.onFailCallback(BaseErrorCode.TimeOut);
                                } else if (cause instanceof UnknownHostException) {
                                    callback.onFailCallback(BaseErrorCode.UnknownHostException);
                                } else if (cause instanceof IOException) {
                                    callback.onFailCallback(BaseErrorCode.IoNetworkError);
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        } finally {
                            // 置空回调，避免多次执行回调操作
                            FfanMultipartRequestBuilder.this.callback = null;
                        }
                    }
                });
            }
        }
    }

    /**
     * 当value非空时加入参数列表
     * @param params
     * @param key
     * @param value
     */
    protected void putIfPresent(Params params, String key, Object value) {
        // The value is turned into text before the emptiness check, so "" is skipped while any
        // non-null object that prints as non-empty is kept, including a File or a number.
        if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
            params.put(key, value);
        }
    }

    /**
     * 获取请求的接口地址
     */
    abstract protected String getApiUrl();

    /**
     * 返回响应对应的实体
     */
    abstract protected Class<T> getResponseClass();

    /**
     * 用于封装Map的参数类，序列化时对键值进行URL编码
     */
    public static final class Params implements Serializable {
        private static final long serialVersionUID = 1677274487902431263L;
        // 封装键值对的Map
        private final Map<String, Object> params = new HashMap<>();

        /**
         * 添加参数
         * @param name 参数名
         * @param value 参数值
         */
        public void put(String name, Object value) {
            // A later put with the same name replaces the earlier value.
            params.put(name, value);
        }

        /**
         * 批量添加参数
         * @param params 参数Map
         */
        public void putAll(Map<String, Object> params) {
            // Entries are copied one at a time; for a duplicate key the incoming value wins.
            for (Map.Entry<String, Object> e : params.entrySet()) {
                this.params.put(e.getKey(), e.getValue());
            }
        }

        /**
         * 批量添加参数
         * @param params 参数列表
         */
        public void putAll(Params params) {
            // Only the map entries are copied; both maps then refer to the same value objects.
            this.params.putAll(params.params);
        }

        /**
         * 获取参数值
         * @param name 参数名
         * @return 参数值，不存在时返回null
         */
        public Object get(String name) {
            return params.get(name);
        }

        /**
         * 返回请求参数的Map
         */
        public Map<String,Object> getParamMap() {
            // Returns the live map, not a copy, so the request built from it reads this very map.
            return params;
        }

        /**
         * 清除所有参数
         */
        public void clear() {
            params.clear();
        }

        /**
         * 返回包含所有参数的Set视图
         * @return 参数Set
         */
        public Set<Map.Entry<String,Object>> entrySet() {
            return params.entrySet();
        }

        /**
         * 是否包含任何参数
         * @return true 不含参数，false 含参数
         */
        public boolean isEmpty() {
            return params.isEmpty();
        }

        @Override
        public String toString() {
            // Builds a URL-encoded query string, for example name "city" with value "a b" gives
            // city=a+b.
            List<String> list = new ArrayList<String>();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // 查询参数的值为空时不再拼接
                if (entry.getValue() == null
                        || TextUtils.isEmpty(String.valueOf(entry.getValue()))
                        || TextUtils.isEmpty(entry.getKey())) {
                    // Entries with an empty key are skipped as well as those with empty values.
                    continue;
                }
                try {
                    list.add(String.format("%s=%s",
                            URLEncoder.encode(entry.getKey(), "UTF-8"),
                            URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8")));
                } catch (UnsupportedEncodingException e) {
                    // UTF-8 is a charset every JVM must support, so this branch is not expected to
                    // run.
                    e.printStackTrace();
                }
            }
            // Pairs follow HashMap iteration order, which need not match the order they were put
            // in.
            return ResourceUtils.join(list, "&");
        }
    }
}
