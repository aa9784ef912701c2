/*
 * A CreateOrderRequest subtype that passes its order info and amount straight to the parent, and
 * sends only the parent's fields.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.o2o.business.trade.model.CreateOrderInfo;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class DiscountCreateOrderRequest extends CreateOrderRequest
{

    public DiscountCreateOrderRequest(CreateOrderInfo createOrderInfo, double amount)
    {
        super(createOrderInfo, amount);
    }

    @Override
    protected void setParams(GsonRequestBuilder.Params params)
    {
        super.setParams(params);
    }
}
