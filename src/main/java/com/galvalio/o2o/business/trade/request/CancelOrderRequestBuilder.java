package com.galvalio.o2o.business.trade.request;

/**
 * Cancels an order; the response is delivered to the callback given to setDataCallback (see
 * GsonRequestBuilder).
 */
public class CancelOrderRequestBuilder extends CancelOrderRequest {

    public CancelOrderRequestBuilder(String orderNo) {
        super(orderNo);
    }
}
