/*
 * Base for trade requests: subclasses calling super.setParams get the parent's parameters plus
 * appId set to ffan.
 */
package com.galvalio.o2o.business.trade.request;

import com.galvalio.network.request.ApiRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public abstract class TradeBaseRequest<T> extends ApiRequest {
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        params.put("appId", "ffan");
    }
  
}
