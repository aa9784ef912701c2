/*
 * Risk-control threshold prejudge request: appends /sdkPay/riskControlThresholdPrejudge to the
 * base server URL and parses the reply as Module271, taking parameter copying and signing from
 * PayRequest2 and SignedRequest.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module271;

public class Module271Request extends PayRequest2<Module271> {
    @Override
    protected String getUrl() {
        return super.getUrl() + "/sdkPay/riskControlThresholdPrejudge";
    }

    public Module271Request(RequestBuilder mParams, SimplePayCallback mCallback) {
        super(mParams, mCallback);
    }

    @Override
    protected Class<Module271> getResponseClass() {
        return Module271.class;
    }
}
