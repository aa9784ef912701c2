/*
 * Bank card info request: appends /sdkPay/bankCardInfo to the base server URL and parses the reply
 * as Module314, taking parameter copying and signing from PayRequest2.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module314;

public class Module314Request extends PayRequest2<Module314> {
    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/bankCardInfo";
    }

    public Module314Request(RequestBuilder params, SimplePayCallback mCallback) {
        super(params, mCallback);
    }

    @Override
    protected Class<Module314> getResponseClass() {
        return Module314.class;
    }

}
