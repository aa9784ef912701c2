/*
 * Fetches a plaza promotion activity by plaza id and promotion code from the ffan v1
 * promotionActivity endpoint, parsed as PlazaDetailPromotionModel. Caching is turned off in the
 * constructor. setParams adds the ids and, when a cached location exists, its coordinates.
 * fetchPromotion wraps a blocking execution in an RxJava Observable that runs on the io scheduler
 * and delivers on the Android main thread.
 */
package com.galvalio.o2o.business.plaza.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.plaza.model.PlazaDetailPromotionModel;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

import rx.Observable;
import rx.Subscriber;

public class PlazaPromotionRequest extends ApiRequest<PlazaDetailPromotionModel> {
    private String plazaId;
    private String promotionCode;

    /**
     * The untyped callback overrides route through the typed with* methods, so both paths register
     * with the parent and return this request.
     */
    @Override
    public GsonRequestBuilder setCacheCallback(DataCallback cb) {
        return withCacheCallback(cb);
    }

    @Override
    public GsonRequestBuilder setDataCallback(DataCallback cb) {
        return withDataCallback(cb);
    }

    public PlazaPromotionRequest() {
        setMethod(0);
        setNeedCache(false); //不缓存
    }

    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getVersion();
    }

    @Override
    protected String getUrl() {
        return getServerApiUrl() + "/ffan/v1/promotionActivity";
    }

    @Override
    protected Class<PlazaDetailPromotionModel> getResponseClass() {
        return PlazaDetailPromotionModel.class;
    }

    public PlazaPromotionRequest setPlazaId(String plazaId) {
        this.plazaId = plazaId;
        return this;
    }

    public PlazaPromotionRequest setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        // The plaza id and promotion code go through checkNullAndSet, the same helper that adds
        // the other optional ids in these requests.
        checkNullAndSet(params, "plaza_id", plazaId);
        checkNullAndSet(params, "promotion_code", promotionCode);

        // The location is read from LocationManager2's cache rather than requested fresh. When
        // nothing is cached, no coordinates are sent at all.
        GalvalioLocation location = LocationManager2.getInstance().readCachedLocation();
        if (location != null) {
            double longitude = location.getLongitude();
            double latitude = location.getLatitude();

            params.put("longitude", longitude);
            params.put("latitude", latitude);
        }

    }

    public PlazaPromotionRequest withDataCallback(DataCallback<PlazaDetailPromotionModel> cb) {
        super.setDataCallback(cb);
        return this;
    }

    public PlazaPromotionRequest withCacheCallback(DataCallback<PlazaDetailPromotionModel> cb) {
        super.setCacheCallback(cb);
        return this;
    }

    /**
     * A new request is built for each subscription, so subscribing twice sends two network calls.
     */
    public static Observable<PlazaDetailPromotionModel> fetchPromotion(final String plazaId, final String promotionCode) {

        return Observable.create(new Observable.OnSubscribe<PlazaDetailPromotionModel>() {

            @Override
            public void call(final Subscriber<? super PlazaDetailPromotionModel> subscriber) {

                final PlazaPromotionRequest promotionRequest = new PlazaPromotionRequest();
                promotionRequest.setPlazaId(plazaId);
                promotionRequest.setPromotionCode(promotionCode);
                // execute is followed by a blocking wait of up to 30000 ms (30 seconds). This is
                // acceptable only because subscribeOn moves the call onto the io scheduler instead
                // of the subscriber's thread.
                PlazaDetailPromotionModel response = promotionRequest.build().execute().getWithTimeout(30000L);

                // The response is emitted followed by completion, and observeOn delivers both on
                // the Android main thread.
                subscriber.onNext(response);
                subscriber.onCompleted();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io())
          .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }
}
