package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Deletes a closed order from the list (its pre-order number).
 */
public class DeleteOrderApi {

    public static Subscription request(String preOrderNum, ApiCallback<BaseResponseModel> callback) {
        return new TrainQuery<>(BaseResponseModel.class, 1, "/trainticket/v1/orders/delete").param("preOrderNum", preOrderNum).send(callback);
    }
}
