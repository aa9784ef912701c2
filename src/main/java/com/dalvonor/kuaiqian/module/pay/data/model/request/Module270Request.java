/*
 * Risk-control SMS confirmation request: appends /sdkPay/riskControlConfirmSms to the base server
 * URL and parses the reply as Module270, taking parameter copying and signing from PayRequest2 and
 * SignedRequest.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module270;

public class Module270Request extends PayRequest2<Module270> {
    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/riskControlConfirmSms";
    }

    public Module270Request(RequestBuilder mParams, SimplePayCallback mCallback) {
        super(mParams, mCallback);
    }

    @Override
    protected Class<Module270> getResponseClass() {
        return Module270.class;
    }
}
