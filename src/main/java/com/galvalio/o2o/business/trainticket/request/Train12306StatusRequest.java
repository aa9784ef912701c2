package com.galvalio.o2o.business.trainticket.request;

import com.galvalio.o2o.business.trainticket.model.response.Train12306LoginModel;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Asks whether the saved ticket account is still logged in: the account request of the login
 * page, with its type ("1"); the answer's loginStatus says logged in, offline or not bound.
 */
public class Train12306StatusRequest {

    public static Subscription checkStatus(String account, String password, String type,
                                           ApiCallback<Train12306LoginModel> callback) {
        return new Train12306LoginRequest(account, password, type).send(callback);
    }
}
