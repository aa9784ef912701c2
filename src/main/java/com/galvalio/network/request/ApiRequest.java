/*
 * Base for API requests. It adds the common device, client and login parameters to every request,
 * attaches the auth error interceptor, and offers an optional response cache in SharedPreferences.
 * setDataCallback puts an internal proxy in front of the caller's callback, and the proxy saves
 * data to the cache when caching is on before passing it on. build first hands any cached value to
 * the cache callback, then builds the request; enqueue, buildObservable and execute send it.
 * Subclasses supply the server API version and may choose another request config.
 */
package com.galvalio.network.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.auth.AuthErrorInterceptor;
import com.galvalio.network.debug.CityHolder;
import com.galvalio.network.debug.LoginManager;
import com.galvalio.network.client.HttpClientManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.config.AppEnvironment;
import com.mirero.base.deviceinfo.DeviceInfoProvider;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.base.utils.PreferenceUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.RequestConfig;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 对外接口API基类
 *
 */
public abstract class ApiRequest<T> extends BaseRequest<T> {

    //接口公共参数名
    protected static final String RISK_CONTROL_DEV_INFO = "devInfo";
    protected static final String DEVICE_FINGER_PRINT = "siedc";

    protected static final String LONGITUDE = "longitude";
    protected static final String LATITUDE = "latitude";
    protected static final String CLIENT_INFO = "clientInfo";

    private static final String UDID = "ddId";
    private static final String WDID = "wdId";
    private static final String IMEI = "imei";
    //客户端类型
    private static final String CLIENT_TYPE = "FFClientType";
    //客户端版本
    private static final String VERSION_CODE = "FFClientVersion";
    //服务版本
    private static final String SERVER_API_VERSION = "version";
    //登录Token，用户登录成功后获取的Token
    private static final String TOKEN = "pLoginToken";
    //客户端类型
    private static final String CLIENT_TYPE_VALUE = "2";

    //用户uid
    private static final String PUID = "puid";

    //用户来源
    private static final String UNI_SOURCE = "__uni_source";
    //用户来源值
    private static final String UNI_SOURCE_VALUE = "1.2";

    /**
     * When true, setParams adds the devInfo parameter; setRiskControlStatus switches it.
     */
    private boolean mNeedRiskControlParams = true;//标记是否需要风险控制参数

    protected ApiRequest() {
        // Every instance gets its own interceptor, so each response is checked for auth failure
        // codes; request logging is enabled only in debug builds.
        setInterceptor(new AuthErrorInterceptor<>());//设置错误码拦截器
        setLogEnable(AppEnvironment.isDebug());
    }

    protected String getServerApiUrl() {
        return ApiVersionProvider.getApiUrl();
    }

    protected String getHttpsServerApiUrl() {
        return ApiVersionProvider.getHttpsApiUrl();
    }

    @Override
    protected RequestConfig getApiContext() {
        return HttpClientManager.getInstance().getDefaultConfig();
    }

    protected String getUid() {
        // Null when nobody is logged in, so callers get no uid instead of a stale one.
        return !LoginManager.getInstance().isLogin() ? null : LoginManager.getInstance().getUid();
    }

    protected String getCityId() {
        return CityHolder.getInstance().getCityId();
    }

    protected String getPlazaId() {
        return CityHolder.getInstance().getPlazaId();
    }

    protected String getPlatformUserId() {
        return LoginManager.getInstance().getPlatformUserId();
    }

    protected String getPlatformLoginToken() {
        return LoginManager.getInstance().getPlatformLoginToken();
    }

    private DataCallback<T> mProxyCallback = new DataCallback<T>() {

        @Override
        public boolean noNeedDataDeal(T t) {
            // Without a caller callback, the answer is false.
            if (mNetWorkCallback != null) {
                return mNetWorkCallback.noNeedDataDeal(t);
            } else {
                return false;
            }
        }

        @Override
        public void onDataCallback(T t) {
            // The cache is written before the caller sees the data, and only for non-null data
            // while caching is on, which setCacheCallback or fetchCache turns on.
            if (mUseCache && t != null) {
                storeCache(t);
            }
            if (mNetWorkCallback != null) {
                mNetWorkCallback.onDataCallback(t);
                // The callback is cleared after its first data delivery, so later data on this
                // instance reaches nobody unless setDataCallback is called again; failures do not
                // clear it.
                mNetWorkCallback = null;
            }
        }

        @Override
        public void onFailCallback(BaseErrorCode baseErrorCode) {
            if (mNetWorkCallback != null) {
                mNetWorkCallback.onFailCallback(baseErrorCode);
            }
        }
    };


    /////////////////////////// Cache request ///////////////
    private static final String SP_CACHE = "cacheResponse";
    private boolean mUseCache = false;
    /**
     * The caller's real callback, which the proxy forwards to.
     */
    private DataCallback<T> mNetWorkCallback = null;
    /**
     * Receives cached data during build, before the network result arrives.
     */
    private DataCallback<T> mCacheCallback = null;

    /**
     * 设置缓存回调，并打开缓存
     */
    public GsonRequestBuilder setCacheCallback(DataCallback<T> callback) {
        // Turns caching on, so network results are stored as well as read back.
        mUseCache = true;
        mCacheCallback = callback;
        return this;
    }

    /**
     * 重载基类的方法，提供了缓存获取的支持
     */
    @Override
    public RpcRequest<T> build() {
        // The cached value is delivered synchronously on the calling thread during build, before
        // the network request is sent; the later network data then goes to the data callback and
        // overwrites the cache.
        if (mCacheCallback != null && mUseCache) {
            T t = fetchCache();
            if (t != null) {
                mCacheCallback.onDataCallback(t);
            }
        }
        return super.build();
    }

    /**
     * 手动触发去拿缓存数据
     */
    public final T fetchCache() {
        // Turns caching on as a side effect, so a later network response is stored even when no
        // cache callback was set.
        mUseCache = true;
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE);
        // A missing key gives the empty default, so the method returns null; a stored JSON string
        // is parsed into the response class.
        String str = sharedPreferences.getString(generalCacheKey(), "");
        if (!TextUtils.isEmpty(str)) {
            return GsonProvider.getGson().fromJson(str, getResponseClass());
        }
        return null;
    }

    /**
     * 从当前请求实例产生缓存存储key
     * 包含url和请求参数，不包含devInfo
     */
    protected String generalCacheKey() {
        // The key is built from the URL and a fresh run of setParams, so it includes every
        // subclass and common parameter, the login token among them, and the same request made by
        // different logged-in users gets a different key. devInfo is removed, so requests that
        // differ only in devInfo share one cache entry.
        String url = getUrl();
        GsonRequestBuilder.Params params = new GsonRequestBuilder.Params();
        setParams(params);
        Map<String, String> map = params.getParamMap();
        map.remove(RISK_CONTROL_DEV_INFO);
        List<Map.Entry<String, String>> keyList = new ArrayList<>(map.entrySet());
        // Entries are sorted by key so the map's order does not change the key: {b=1, a=2} and
        // {a=2, b=1} both serialise as a then b.
        Collections.sort(keyList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().toString().compareTo(o2.getKey());
            }
        });

        StringBuilder sb = new StringBuilder();
        sb.append(url);
        sb.append(GsonProvider.getGson().toJson(keyList));
        // The URL followed by the sorted entries as JSON is hashed into the stored key.
        return HashUtils.hash(sb.toString());
    }

    /**
     * 存储数据结果到本地缓存
     * onDataCallback 时自动尝试调用
     */
    public void storeCache(T data) {
        // Uses the same preferences file and key scheme as fetchCache, so a stored value is found
        // again by an identical request.
        SharedPreferences sharedPreferences = AppContextHolder.getContext().getSharedPreferences(SP_CACHE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String key = generalCacheKey();
        String value = GsonProvider.getGson().toJson(data);
        // An empty serialisation is not written, which leaves any earlier entry in place.
        if (!TextUtils.isEmpty(value)) {
            editor.putString(key, value);
            PreferenceUtils.apply(editor);
        }
    }

    /**
     * 重载
     * 代理网络回调，拦截到回调之后，如果打开了存储，就存数据
     */
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback<T> callback) {
        // The caller's callback is kept in a field and the proxy is registered in its place; each
        // call replaces the previous caller callback.
        this.mNetWorkCallback = callback;
        return super.setDataCallback(mProxyCallback);
    }

    /**
     * Sets the callback and sends the request.
     */
    public void enqueue(DataCallback<T> callback) {
        // setDataCallback must come before build, because build uses the callback that is set at
        // that moment.
        setDataCallback(callback);
        build().enqueue();
    }

    /**
     * Delivers the parsed response to the callback's onResponse.
     */
    public GsonRequestBuilder setCallback(final com.mirero.rpc.http.callback.ResponseCallback<T> callback) {
        // Only onDataCallback is overridden here, so the ResponseCallback hears about data but not
        // about failures.
        return setDataCallback(new DataCallback<T>() {
            @Override
            public void onDataCallback(T data) {
                callback.onResponse(data);
            }
        });
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        // The base parameters come first; each common value below is added only when it is
        // non-null and not empty, so missing device values are left out rather than sent blank.
        super.setParams(params);

        checkNullAndSet(params, UDID, DeviceInfoProvider.getUdid());
        checkNullAndSet(params, IMEI, DeviceInfoProvider.getImei());
        checkNullAndSet(params, WDID, DeviceInfoProvider.getWdid());
        checkNullAndSet(params, CLIENT_TYPE, CLIENT_TYPE_VALUE);
        checkNullAndSet(params, VERSION_CODE, DeviceInfoProvider.getClientVersion());
        // The version comes from the subclass's getServerAPIVersion.
        checkNullAndSet(params, SERVER_API_VERSION, String.valueOf(getServerAPIVersion()));
        checkNullAndSet(params, DEVICE_FINGER_PRINT, DeviceInfoProvider.getFingerprint());

        if (mNeedRiskControlParams) {
            checkNullAndSet(params, RISK_CONTROL_DEV_INFO, DeviceInfoProvider.getDeviceInfo());
        }

        checkNullAndSet(params, CLIENT_INFO, DeviceInfoProvider.getClientTypeJson());

        // Without a login token this parameter is simply omitted.
        checkNullAndSet(params, TOKEN, getPlatformLoginToken());
    }

    @Override
    protected Map<String, Object> getExposedParams() {
        // With no platform user id there are no exposed parameters; otherwise they are the user id
        // and the fixed source value 1.2.
        String uid = getPlatformUserId();
        if (TextUtils.isEmpty(uid)) {
            return null;
        } else {
            Map<String, Object> params = new HashMap<>();
            params.put(PUID, uid);
            params.put(UNI_SOURCE, UNI_SOURCE_VALUE);
            return params;
        }
    }

    /**
     * 校验字符串，为空不添加到参数中
     */
    protected void checkNullAndSet(GsonRequestBuilder.Params params, String key, Object value) {
        // The value is tested through its string form: an empty string is skipped, while 0 is kept
        // because "0" is not empty.
        if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
            params.put(key, value);
        }
    }

    /**
     * 校验字符串，只判断 null，不判断 Empty
     */
    protected void checkNullOnly(GsonRequestBuilder.Params params, String key, Object value) {
        // String.valueOf never returns null, so only the null check on value counts, and empty
        // strings are added.
        if (value != null && String.valueOf(value) != null) {
            params.put(key, value);
        }
    }

    /**
     * The request as a stream: subscribing sends it; the parsed response is emitted, then the
     * stream completes. A request that gives no response ends the stream with an error.
     */
    public Observable<T> buildObservable() {
        // Each subscription installs its own data callback and sends the request again, replacing
        // any callback that was set earlier on this instance.
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(final ObservableEmitter<T> emitter) {
                setDataCallback(new DataCallback<T>() {
                    @Override
                    public void onDataCallback(T data) {
                        // Data that arrives after the subscriber has disposed is dropped.
                        if (emitter.isDisposed()) {
                            return;
                        }
                        if (data != null) {
                            emitter.onNext(data);
                            emitter.onComplete();
                        } else {
                            emitter.onError(new IllegalStateException("No response from " + getUrl()));
                        }
                    }
                });
                // build also hands any cached value to the cache callback before the request is
                // sent.
                build().send();
            }
        });
    }

    /**
     * Sends the request; off the main thread it waits for the parsed response (null when there is
     * none). The answer is delivered on the main thread, so there it comes only after this returns:
     * callers on the main thread get null at once and take the answer through the data callback.
     */
    public T execute() {
        // The request is always executed, even on the main thread; there only the returned value
        // is discarded.
        HttpResponse<T> response = build().execute();
        return Looper.myLooper() == Looper.getMainLooper() ? null : response.getData();
    }

    public boolean isNeedRiskControlParams() {
        return mNeedRiskControlParams;
    }

    /**
     * Returns this instance, so the call can be chained inside a subclass.
     */
    final protected ApiRequest setRiskControlStatus(boolean flag) {
        mNeedRiskControlParams = flag;
        return this;
    }

    /**
     * API版本号
     */
    public abstract int getServerAPIVersion();

}
