/*
 * Sends one receive address to the CUAddress path with method code 1 and parses the reply as
 * ResponseData. The caller sets the address with setAddress before the request is sent. setParams
 * then turns it into JSON through the shared Gson and puts it under requestJson.
 */
package com.galvalio.o2o.business.receiveaddress.request;

import com.galvalio.basecore.config.api.ApiVersionProvider;
import com.galvalio.network.request.ApiRequest;
import com.galvalio.o2o.business.receiveaddress.entity.ReceiveAddress;
import com.galvalio.o2o.business.receiveaddress.entity.ResponseData;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.GsonProvider;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Description: 收货地址(收货人)修改、新增
 */

@NBSInstrumented
public class ReceiveAddressUpdateRequest extends ApiRequest {
    
    /**
     * When this is null, requestJson is left out and only the base params are sent.
     */
    private ReceiveAddress address;
    
    public ReceiveAddressUpdateRequest() {
        setMethod(1);
    }
    
    @Override
    public int getServerAPIVersion() {
        return ApiVersionProvider.getServerApiVersion();
    }

    @Override
    protected String getUrl() {
        return getHttpsServerApiUrl() + "/wd/v1/CUAddress";
    }
    
    @Override
    protected Class getResponseClass() {
        return ResponseData.class;
    }
    
    @Override
    protected void setParams(GsonRequestBuilder.Params params) {
        super.setParams(params);
        if (address != null) {
            Gson gson = GsonProvider.getGson();
            // checkNullAndSet is the ApiRequest helper used for every added param here.
            checkNullAndSet(
                    params,
                    "requestJson",
                    gson instanceof Gson ? NBSGsonInstrumentation.toJson(gson, address) : gson.toJson(address));
        }
    }
    
    public void setAddress(ReceiveAddress address) {
        this.address = address;
    }
}
