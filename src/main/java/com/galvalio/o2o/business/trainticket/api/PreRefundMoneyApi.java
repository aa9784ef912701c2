package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.PreRefundMoneyModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * What returning a ticket would pay back.
 */
public class PreRefundMoneyApi {

    public static Subscription request(String orderItemId, ApiCallback<PreRefundMoneyModel> callback) {
        return new TrainQuery<>(PreRefundMoneyModel.class, 0, "/trainticket/v1/orders/refund/money").param("orderItemId", orderItemId).send(callback);
    }
}
