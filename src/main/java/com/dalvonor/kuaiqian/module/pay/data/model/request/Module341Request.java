/*
 * Request typed to the Module341 response; with no getUrl override it goes to the base server URL,
 * and its parameters come from the builder.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module341;

public class Module341Request extends PayRequest2<Module341> {
    public Module341Request(RequestBuilder builder, SimplePayCallback mCallback) {
        super(builder, mCallback);
    }

    @Override
    protected Class<Module341> getResponseClass() {
        return Module341.class;
    }
}
