/*
 * Fetches the discovery page's top-level menu from the feed discovery endpoint, parsed into
 * MenuModel, and adds cached coordinates when they exist. fetchMenu wraps a blocking sync() call
 * in an Observable, so each subscription sends a fresh request on an io thread and delivers the
 * result on the Android main thread.
 */
package com.galvalio.o2o.business.home2.social.discovery;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.home2.model.classify.MenuModel;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 发现页主栏目数据请求
 */
public class DiscoveryMenuRequest extends ApiRequest<MenuModel> {
    public DiscoveryMenuRequest() {
        super();
        setMethod(0);
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/feed/discovery";
    }

    @Override
    protected Class<MenuModel> getResponseClass() {
        return MenuModel.class;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // Handles the optional location the same way as CategoryRequest: a missing location or a
        // thrown exception only drops the coordinates.
        try {
            GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
            if (location != null) {
                params.put("latitude", location.getLatitude());
                params.put("longitude", location.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 在io线程同步请求，结果回到主线程
    public static Observable<MenuModel> fetchMenu() {
        // Nothing is sent until something subscribes. In RxJava 2, an exception from sync()
        // reaches subscribers as onError, and a null from getData() also becomes an onError with a
        // NullPointerException because emitters reject null values.
        return Observable.create(new ObservableOnSubscribe<MenuModel>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<MenuModel> e) throws Exception {
                e.onNext(new DiscoveryMenuRequest().build().sync().getData());
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
