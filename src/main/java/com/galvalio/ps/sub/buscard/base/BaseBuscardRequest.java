/*
 * Abstract request base that adds an order number to the parameters built by ApiRequest; setParams
 * runs the parent first, then passes orderNo to checkNullAndSet under the key "orderNo".
 */
package com.galvalio.ps.sub.buscard.base;

import com.galvalio.ps.base.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Base Buscard Request
 */
public abstract class BaseBuscardRequest<T> extends ApiRequest<T> {

    private String orderNo;

    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);

        checkNullAndSet(params, "orderNo", orderNo);
    }

    public BaseBuscardRequest<T> setOrderNo(String orderNo)    {
        this.orderNo = orderNo;
        return this;
    }
}
