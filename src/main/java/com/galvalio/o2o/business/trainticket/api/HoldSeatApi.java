package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.HoldSeatModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * An order with its held seats, by order number: the order page asks for it on opening
 * (getHoldSeatInfo) and on each refresh (request).
 */
public class HoldSeatApi {

    public static Subscription request(String orderNum, ApiCallback<HoldSeatModel> callback) {
        return new TrainQuery<>(HoldSeatModel.class, 0, "/trainticket/v1/orders/detail").param("orderNum", orderNum).send(callback);
    }

    public static Subscription getHoldSeatInfo(String orderNum, ApiCallback<HoldSeatModel> callback) {
        return request(orderNum, callback);
    }
}
