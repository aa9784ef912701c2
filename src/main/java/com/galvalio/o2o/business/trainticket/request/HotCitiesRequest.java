package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.CityModel;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * The hot stations shown above the station list.
 */
public class HotCitiesRequest extends TrainApi<CityModel> {

    public static Subscription create(ApiCallback<CityModel> callback) {
        return new HotCitiesRequest().send(callback);
    }

    @Override
    protected String getPath() {
        return "/trainticket/v1/stations/hot";
    }

    @Override
    protected Class<CityModel> getResponseClass() {
        return CityModel.class;
    }
}
