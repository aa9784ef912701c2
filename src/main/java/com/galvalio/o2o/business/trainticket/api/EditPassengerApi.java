package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOEditPassengers;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Changes or (tag 1) deletes a passenger of the user's own list.
 */
public class EditPassengerApi {

    public static Subscription editPassenger(VOEditPassengers passenger, ApiCallback<BaseResponseModel> callback) {
        return new TrainQuery<>(BaseResponseModel.class, 1, "/trainticket/v1/passengers/edit").fields(passenger).send(callback);
    }
}
