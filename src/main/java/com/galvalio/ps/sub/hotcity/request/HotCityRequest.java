/*
 * Loads the city list with a one-day file cache in front of the network. fetch builds a cache
 * observable and a network observable and subscribes the caller's observer to whichever yields an
 * item first. Successful network replies are saved back to the cache. The endpoint and the cache
 * file both switch on BusCardEntryTracker, so the bus card list and the normal list are kept
 * apart.
 */
package com.galvalio.ps.sub.hotcity.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.common.rxjava.RxSchedulers;
import com.galvalio.o2o.business.hotcity.model.HotCityModel;
import com.galvalio.ps.sub.hotcity.state.BusCardEntryTracker;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ObjectCache;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableObserver;

/**
 * 热门城市请求
 */
public class HotCityRequest extends ApiRequest<HotCityModel> {
    public HotCityRequest() {
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getApiVersion();
    }

    @Override
    protected String getUrl() {
        if (BusCardEntryTracker.isBusCardEntry()) {
            return ApiVersionProvider.getBaseUrl() + "/qrbiz/v1/cities";
        }
        return ApiVersionProvider.getBaseUrl() + "/ffan/v3/cities";
    }

    @Override
    protected Class<HotCityModel> getResponseClass() {
        return HotCityModel.class;
    }

    protected void saveCache(HotCityModel data) {
        // The timestamp is stored inside the cached object itself, and loadCache compares it with
        // the current time to decide expiry.
        data.saveTime = System.currentTimeMillis();
        // 存到ObjectCache中
        ObjectCache.save(
                AppContextHolder.getContext(),
                data,
                getCacheFileName());
    }

    protected String getCacheFileName() {
        //公交卡入口使用单独的缓存文件
        if (BusCardEntryTracker.isBusCardEntry()) {
            return "BUSCARD_CITY_LIST.obj";
        }
        return "SEARCH_CITY_LIST.obj";
    }

    protected HotCityModel loadCache() {
        HotCityModel cache = (HotCityModel) ObjectCache.load(AppContextHolder.getContext(), getCacheFileName());
        // 缓存文件不存在，或者缓存过期
        if (cache == null || cache.saveTime + (86400 * 1000 * 1) <= System.currentTimeMillis()) {
            return null;
        }
        return cache;
    }

    public static Disposable fetch(final DisposableObserver<HotCityModel> observer) {
        final HotCityRequest request = new HotCityRequest();
        Observable<HotCityModel> cache = Observable.create(new ObservableOnSubscribe<HotCityModel>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<HotCityModel> e) throws Exception {
                HotCityModel cache = request.loadCache();
                // An empty or expired cache emits nothing and just completes, which lets concat
                // move on to the network observable.
                if (cache != null) {
                    e.onNext(cache);
                }
                e.onComplete();
            }
        }).compose(RxSchedulers.io_main());

        // 网络结果成功时写入缓存
        Observable<HotCityModel> remote = request.buildObservable()
                .doOnNext(new Consumer<HotCityModel>() {
                    @Override
                    public void accept(@NonNull HotCityModel hotCityModel) throws Exception {
                        saveIfSuccess(hotCityModel);
                    }

                    public void saveIfSuccess(@NonNull HotCityModel hotCityModel) throws Exception {
                        // Failed replies still pass through to the observer but are not cached, so
                        // the next fetch tries the network again.
                        if (hotCityModel.isSuccess()) {
                            request.saveCache(hotCityModel);
                        }
                    }
                });
        // concat subscribes to remote only after cache completes, and firstElement stops after one
        // item. A valid cache therefore means no network request; otherwise the first network
        // reply is used. The returned Disposable cancels whichever source is running.
        return Observable.concat(cache, remote).firstElement().toObservable().subscribeWith(observer);
    }
}
