/*
 * Request typed to the Module143 response; with no getUrl override it goes to the base server URL,
 * and its parameters come from the builder through PayRequest2.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.Module143;

public class Module143Request extends PayRequest2<Module143> {

    public Module143Request(RequestBuilder build, SimplePayCallback mCallback) {
        super(build, mCallback);
    }

    @Override
    protected Class<Module143> getResponseClass() {
        return Module143.class;
    }
}
