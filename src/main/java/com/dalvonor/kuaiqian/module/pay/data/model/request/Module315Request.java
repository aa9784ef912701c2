/*
 * Trial-stage request: appends /sdkPay/v1/trialStage to the base server URL and parses the reply
 * as ModuleM315, taking parameter copying and signing from PayRequest2 and SignedRequest.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.ModuleM315;

public class Module315Request extends PayRequest2<ModuleM315> {
    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/v1/trialStage";
    }

    public Module315Request(RequestBuilder params, SimplePayCallback mCallback) {
        super(params, mCallback);
    }

    @Override
    protected Class<ModuleM315> getResponseClass() {
        return ModuleM315.class;
    }
}
