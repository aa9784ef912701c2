/*
 * Request typed to the Module352 response; with no getUrl override it goes to the base server URL,
 * and its parameters come from the builder.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module352;

public class Module352Request extends PayRequest2<Module352> {
    public Module352Request(RequestBuilder builder, SimplePayCallback mCallback) {
        super(builder, mCallback);
    }

    @Override
    protected Class<Module352> getResponseClass() {
        return Module352.class;
    }
}
