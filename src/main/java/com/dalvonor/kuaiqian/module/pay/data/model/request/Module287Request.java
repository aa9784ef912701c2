/*
 * Payment result request: appends /sdkPay/orderPayResult to the base server URL and parses the
 * reply as Module287.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module287;

/**
 * 结果页接口
 */
public class Module287Request extends PayRequest2<Module287> {
    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/orderPayResult";
    }

    public Module287Request(RequestBuilder builder, SimplePayCallback mCallback) {
        super(builder, mCallback);
        // The PayRequest2 constructor has already set method 1, so this call replaces it with 0
        // for this request.
        setMethod(0);
    }

    @Override
    protected Class<Module287> getResponseClass() {
        return Module287.class;
    }
}
