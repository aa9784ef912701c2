/*
 * Submits a movie order by passing the order info and pay amount to CreateOrderRequest. setParams
 * only defers to the parent, so the parent builds the whole body.
 */
package com.galvalio.movie.api;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.galvalio.o2o.business.trade.request.CreateOrderRequest;

/**
 * Movie提交订单请求
 */
public class MovieOrderRequest extends CreateOrderRequest {

    public MovieOrderRequest(CreateOrderInfo orderInfo, double payAmount) {
        super(orderInfo, payAmount);
    }

    @Override
    protected void setParams(Params params) {
        super.setParams(params);
    }
}
