package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * The user's own passengers.
 */
public class PassengerListApi {

    public static Subscription request(ApiCallback<PassengersModel> callback) {
        return new TrainQuery<>(PassengersModel.class, 0, "/trainticket/v1/passengers").send(callback);
    }
}
