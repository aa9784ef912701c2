/*
 * Confirm-pay request: appends /sdkPay/comfirmPay to the base server URL and parses the reply as
 * Module250, taking parameter copying and signing from PayRequest2.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module250;

public class Module250Request extends PayRequest2<Module250> {
    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/comfirmPay";
    }

    public Module250Request(RequestBuilder builder, SimplePayCallback mCallback) {
        super(builder, mCallback);
    }

    @Override
    protected Class<Module250> getResponseClass() {
        return Module250.class;
    }
}
