package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.CityModel;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * All stations, for the lettered list and the search.
 */
public class AllCitiesRequest extends TrainApi<CityModel> {

    public static Subscription create(ApiCallback<CityModel> callback) {
        return new AllCitiesRequest().send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/stations";
    }

    @Override
    protected Class<CityModel> getResponseClass() {
        return CityModel.class;
    }
}
