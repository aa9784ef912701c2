/*
 * Loads the hot-city list and keeps a one-day file cache of it. fetchHotCities runs on an IO
 * thread: it returns the cached model when one exists and is still fresh, and otherwise makes a
 * synchronous network call, saves the result and emits it. Delivery happens on the Android main
 * thread. The only state shared between calls is the cache file named SEARCH_HOT_CITY_LIST.obj.
 */
package com.galvalio.o2o.business.hotcity.data;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ObjectCache;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotCityRequest extends ApiRequest<HotCityModel> {

    public HotCityRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }
    
    @Override
    protected String getUrl() {
        return ApiVersionProvider.getBaseUrl() + "/ffan/v3/cities";
    }

    @Override
    protected Class<HotCityModel> getResponseClass() {
        return HotCityModel.class;
    }

    public void saveCache(HotCityModel response) {
        // The save time is stamped into the model itself, and loadCache measures the cache's age
        // from it.
        response.saveTime = System.currentTimeMillis();
        ObjectCache.save(AppContextHolder.getContext(), response, "SEARCH_HOT_CITY_LIST.obj");
    }

    /**
     * 缓存时间为一天，如果距离超过一天的缓存读取不到。
     */
    public HotCityModel loadCache() {
        HotCityModel cache = (HotCityModel) ObjectCache.load(AppContextHolder.getContext(), "SEARCH_HOT_CITY_LIST.obj");
        if (cache == null) {
            return null;
        }
        // A fresh cache passes this test. For example, if the model was saved at time T, it is
        // returned until T plus 86,400,000 ms (24 hours). From then on the method returns null,
        // which forces a new fetch.
        if (86400000L + cache.saveTime > System.currentTimeMillis()) {
            return cache;
        }
        return null;
    }

    public static Subscription fetchHotCities(Subscriber<HotCityModel> subscriber) {
        return Observable.create(new Observable.OnSubscribe<HotCityModel>() {
            @Override
            public void call(Subscriber<? super HotCityModel> subscriber) {
                HotCityRequest request = new HotCityRequest();
                HotCityModel cache = request.loadCache();
                if (cache != null) {
                    subscriber.onNext(cache);
                    subscriber.onCompleted();
                } else {
                    // This blocking network call is allowed here only because the subscribe work
                    // runs on Schedulers.io().
                    HotCityModel response = request.build().sync().getData();
                    // Whatever the call returns is saved and emitted, so the cache is refreshed on
                    // every network fetch.
                    request.saveCache(response);
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
