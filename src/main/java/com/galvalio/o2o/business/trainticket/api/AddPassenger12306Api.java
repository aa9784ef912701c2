package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOAddPassenger12306;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Adds a passenger to the logged-in ticket account's passengers.
 */
public class AddPassenger12306Api {

    public static Subscription addPassenger(VOAddPassenger12306 passenger, ApiCallback<BaseResponseModel> callback) {
        return new TrainQuery<>(BaseResponseModel.class, 1, "/trainticket/v1/account/passengers/add").fields(passenger).send(callback);
    }
}
