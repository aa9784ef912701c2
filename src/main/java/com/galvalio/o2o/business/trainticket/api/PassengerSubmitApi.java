package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.PassengersModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * The passengers of the logged-in ticket account.
 */
public class PassengerSubmitApi {

    public static Subscription request(String account, String password, ApiCallback<PassengersModel> callback) {
        return new TrainQuery<>(PassengersModel.class, 1, "/trainticket/v1/account/passengers").param("account", account).param("password", password).send(callback);
    }
}
