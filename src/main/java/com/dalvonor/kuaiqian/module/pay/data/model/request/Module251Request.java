/*
 * Order request: appends /sdkPay/order to the base server URL and parses the reply as Module251.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module251;

public class Module251Request extends PayRequest2<Module251> {
    public Module251Request(RequestBuilder builder, SimplePayCallback mCallback) {
        super(builder, mCallback);
        // Runs after the PayRequest2 constructor has set method 1, so this replaces it with 0 for
        // this request.
        setMethod(0);
    }

    @Override
    protected Class<Module251> getResponseClass() {
        return Module251.class;
    }

    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/order";
    }
}
