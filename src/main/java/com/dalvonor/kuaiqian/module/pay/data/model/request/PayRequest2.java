/*
 * Base for the module requests. Its constructor sets method 1, has the builder fill its extras,
 * then copies the path, extras and response class in and registers the callback.
 */
package com.dalvonor.kuaiqian.module.pay.data.model.request;

import com.dalvonor.kuaiqian.module.pay.data.callback.SimplePayCallback;
import com.dalvonor.kuaiqian.module.pay.data.model.response.PayResponse;

public abstract class PayRequest2<T extends PayResponse> extends SignedRequest<T> {
    String path = "";

    SimplePayCallback callback = null;

    public PayRequest2(RequestBuilder builder, SimplePayCallback mCallback) {
        setMethod(1);
        // Must run before getExtras is read; if prepare adds nothing, getExtras returns null and
        // putParams skips it.
        builder.prepare();
        this.path = builder.getPath();
        putParams(builder.getExtras());
        setResponseClass(builder.getResponseClass());
        setDataCallback(mCallback);
        this.callback = mCallback;
    }
}
