package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.NationlityDictModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * The nationalities a passenger's certificate may name.
 */
public class NationalityApi {

    public static Subscription fetchNationalities(ApiCallback<NationlityDictModel> callback) {
        return new TrainQuery<>(NationlityDictModel.class, 0, "/trainticket/v1/nationalities").send(callback);
    }
}
