package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.OrderCancelModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Cancels an unpaid order (its number and transaction id).
 */
public class CancelOrderApi {

    public static Subscription request(String orderNum, String transactionId, ApiCallback<OrderCancelModel> callback) {
        return new TrainQuery<>(OrderCancelModel.class, 1, "/trainticket/v1/orders/cancel").param("orderNum", orderNum).param("transactionId", transactionId).send(callback);
    }
}
