/*
 * Builds a signed POST request that asks the ad-serving endpoint for banner allocations for a
 * resource alias and city, and parses the reply into AdCommercialResponseModel. Callers configure
 * it with the chained setters. The base builder then calls setParams, which adds device, location,
 * network, signing and targeting fields. generalCacheKey derives a cache key from the alias and
 * city only. fetchBanner wraps one blocking execution in an Observable that runs on the IO
 * scheduler and delivers on the Android main thread.
 */
package com.galvalio.o2o.business.advertise.request;

import android.text.TextUtils;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.advertise.model.AdCommercialResponseModel;
import com.galvalio.o2o.business.advertise.stats.AdTrackingManager;
import com.galvalio.o2o.business.advertise.stats.SignUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.deviceinfo.DeviceInfoProvider2;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.HashUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

@NBSInstrumented
public class BannerAllocationRequest extends ApiRequest<AdCommercialResponseModel> {

    private String resourceAlias;
    private String cityId;
    private String plazaId;
    private String storeId;
    
    /**
     * lat, lng and network are written during setParams and hold the values most recently sent.
     */
    private String lat;
    private String lng;
    private String network;
    
    /**
     * The key is sent with each request, while the secret is used only inside the signed text.
     */
    private String appKey = "YOUR_APP_KEY";
    private String appSecret = "YOUR_APP_SECRET";
    private String sign;
    private String nonce;
    
    
    public BannerAllocationRequest(){
        setMethod(1);
        setIsNeedToastError(false);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/adserving/v1/custom/banner/allocation";
    }

    @Override
    protected Class<AdCommercialResponseModel> getResponseClass() {
        return AdCommercialResponseModel.class;
    }

    // Routes the inherited setter through setCallback so chaining keeps this type.
    @Override
    public GsonRequestBuilder setDataCallback(DataCallback callback) {
        return setCallback(callback);
    }

    /**
     * Typed variant of setDataCallback; it returns this so calls can be chained on
     * BannerAllocationRequest.
     */
    public BannerAllocationRequest setCallback(DataCallback<AdCommercialResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    public BannerAllocationRequest setResourceAlias(String resourceAlias) {
        this.resourceAlias = resourceAlias;
        return this;
    }

    public BannerAllocationRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    public BannerAllocationRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        DeviceInfoProvider2 deviceInfo = new DeviceInfoProvider2();
        params.put("anid", deviceInfo.getUdid());
        params.put("ip", DeviceInfoProvider2.getLibVersion());
        // The location is read from cache and not requested. When none is cached, lat and lng are
        // left out of params, and the fields keep any values from an earlier build.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
        	lng = String.valueOf(location.getLongitude());
            lat = String.valueOf(location.getLatitude());
            params.put("lat", lat);
            params.put("lng", lng);
        }
        // network holds the code string from AdTrackingManager.getNetworkType2, where "1" means
        // Wi-Fi, so the wifiMac entry is added only on Wi-Fi.
        network = AdTrackingManager.getNetworkType2();
        params.put("network", network);
        if ("1".equals(network)) {
            params.put("wifiMac", deviceInfo.getTimeZone());
        }
        
        // This uses the same signing scheme as the audience request, with this endpoint's path in
        // the signed text.
        nonce = String.valueOf(System.currentTimeMillis());
        params.put("nonce", nonce);
        params.put("appKey", appKey);
        sign = SignUtil.sign("appKey=" + appKey + "&method=POST&nonce=" + nonce + "&url=/adserving/v1/custom/banner/allocation" + "&appSecret=" + appSecret);
        params.put("sign", sign);
        
        // An empty cityId falls back to getCityId, and the result is stored back into the field.
        // If both are empty, the build throws IllegalArgumentException and no request goes out
        // without a city.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;
        if (TextUtils.isEmpty(cityId)) {
            throw new IllegalArgumentException("/advertise/v3/materials must set cityId");
        }
        params.put("cityId", cityId);
        // resourceAlias is put even when null. plazaId and storeId are added only when non-empty.
        params.put("resourceAlias", resourceAlias);
        if(!TextUtils.isEmpty(plazaId))
        	params.put("plazaId", plazaId);
        if(!TextUtils.isEmpty(storeId))
        	params.put("storeId", storeId);
    }

    /**
     * The key covers only the URL, resourceAlias and cityId, so requests that differ only in
     * plaza, store, location or network share one cache entry. The string is the URL followed by
     * the JSON of the sorted entries, and it is passed through HashUtils.hash.
     */
    @Override
    protected String generalCacheKey() {
        StringBuilder cache = new StringBuilder(getUrl());
        Map<String, String> params = new HashMap<>();
        params.put("resourceAlias", this.resourceAlias);
        // This uses the same city fallback and check as setParams, so computing the key alone can
        // throw, and it can also set the cityId field.
        cityId = TextUtils.isEmpty(cityId) ? getCityId() : cityId;
        if (TextUtils.isEmpty(cityId)) {
            throw new IllegalArgumentException("/advertise/v3/materials must set cityId");
        }
        params.put("cityId", this.cityId);
        List<Map.Entry<String, String>> entries = new ArrayList<>(params.entrySet());
        // Entries are sorted by key so the JSON does not depend on HashMap order; "cityId" always
        // comes before "resourceAlias".
        Collections.sort(entries, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                return o1.getKey().toString().compareTo(o2.getKey());
            }
        });
        Gson gson = GsonProvider.getGson();
        cache.append(!(gson instanceof Gson) ? gson.toJson(entries) : NBSGsonInstrumentation.toJson(gson, entries));
        return HashUtils.hash(cache.toString());
    }

    /**
     * Each subscription builds and runs a new request with a fixed resource alias and the given
     * city and plaza. execute blocks on the IO thread for up to 30000 ms, and its result is passed
     * to onNext, followed by onCompleted.
     */
    public static Observable<AdCommercialResponseModel> fetchBanner(final String cityId, final String plazaId) {
        return Observable.create(new Observable.OnSubscribe<AdCommercialResponseModel>() {
            @Override
            public void call(Subscriber<? super AdCommercialResponseModel> subscriber) {
                BannerAllocationRequest request = new BannerAllocationRequest();
                request.setResourceAlias("FA60A96BFF93327A5C3A1D703D2C656D");
                request.setCityId(cityId);
                request.setPlazaId(plazaId);
                subscriber.onNext(request.build().execute().getWithTimeout(30000L));
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        
    }
}
