package com.galvalio.o2o.business.trainticket.api;

import com.galvalio.o2o.business.trainticket.model.response.BaseResponseModel;
import com.galvalio.o2o.business.trainticket.request.TrainQuery;
import com.galvalio.o2o.business.trainticket.request.callback.ApiCallback;

import rx.Subscription;

/**
 * Asks for a ticket to be returned at the station (offline).
 */
public class ReturnTicketApi {

    public static Subscription returnTicket(String orderItemId, ApiCallback<BaseResponseModel> callback) {
        return new TrainQuery<>(BaseResponseModel.class, 1, "/trainticket/v1/orders/refund/offline").param("orderItemId", orderItemId).send(callback);
    }
}
