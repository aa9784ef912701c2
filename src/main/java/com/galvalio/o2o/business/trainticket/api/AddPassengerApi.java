package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOAddPassengers;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Adds a passenger to the user's own passenger list.
 */
public class AddPassengerApi {

    public static Subscription addPassenger(VOAddPassengers passenger, ApiCallback<BaseResponseModel> callback) {
        return new TrainQuery<>(BaseResponseModel.class, 1, "/trainticket/v1/passengers/add").fields(passenger).send(callback);
    }
}
