/*
 * Builds the city summary API call for one city id and wraps it in an Observable. fetchCitySummary
 * creates the request on the io scheduler, blocks until the response arrives and delivers the
 * parsed model on the Android main thread.
 */
package com.galvalio.o2o.business.classic.request;

import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.classic.model.CitySummaryResponseModel;
import com.galvalio.o2o.business.classic.value.ValueOnSubscribe;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class CitySummaryRequest extends ApiRequest<CitySummaryResponseModel> {

    private String cityId;

    @Override
    public int getServerAPIVersion() {
        // Fixed at version 3, unlike the sibling requests, which take their version from
        // ApiVersionProvider.
        return 3;
    }

    @Override
    protected String getUrl() {
        StringBuilder actualUrl = new StringBuilder();
        actualUrl.append(getServerApiUrl());
        actualUrl.append("/ffan/v5/city/summary");
        return actualUrl.toString();
    }

    @Override
    protected Class<CitySummaryResponseModel> getResponseClass() {
        return CitySummaryResponseModel.class;
    }

    public CitySummaryRequest setCityId(String cityId) {
        this.cityId = cityId;
        return this;
    }

    @Override
    public CitySummaryRequest setDataCallback(DataCallback<CitySummaryResponseModel> callback) {
        super.setDataCallback(callback);
        return this;
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        // Runs after the base parameters are set; cityId is put without the checkNullAndSet call
        // that the other requests use.
        params.put("cityId", cityId);
    }

    public static rx.Observable<CitySummaryResponseModel> fetchCitySummary(final String cityId) {
        return rx.Observable.create(new ValueOnSubscribe() {
            @Override
            public Object createValue() {
                return requestSummary();
            }

            public CitySummaryResponseModel requestSummary() {
                CitySummaryRequest request = new CitySummaryRequest();
                request.setCityId(cityId);
                // get() has no timeout, so the io thread waits for as long as the request takes.
                return request.build().syncFuture().get();
            }
        }).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

}
