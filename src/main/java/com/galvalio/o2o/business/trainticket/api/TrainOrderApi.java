package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.ApplyOrderModel;
import com.galvalio.o2o.business.trainticket.model.vo.VOApplyOrder;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Places a ticket order: the train, the seat and the passengers.
 */
public class TrainOrderApi {

    public static Subscription applyOrder(VOApplyOrder order, ApiCallback<ApplyOrderModel> callback) {
        return new TrainQuery<>(ApplyOrderModel.class, 1, "/trainticket/v1/orders").fields(order).send(callback);
    }
}
