package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Removes a passenger from the ticket account's passengers, by certificate and passenger id.
 */
public class DeletePassenger12306Api {

    public static Subscription deletePassenger(String account, String password, String certType, String certNo, String passengerId, ApiCallback<BaseResponseModel> callback) {
        return new TrainQuery<>(BaseResponseModel.class, 1, "/trainticket/v1/account/passengers/delete").param("account", account).param("password", password).param("certType", certType).param("certNo", certNo).param("passengerId", passengerId).send(callback);
    }
}
