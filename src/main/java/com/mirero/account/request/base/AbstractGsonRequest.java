package com.mirero.account.request.base;

import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Common parent for the account requests. It adds only setTypedCallback to GsonRequestBuilder.
 */
public abstract class AbstractGsonRequest<T> extends GsonRequestBuilder<T> {

    protected AbstractGsonRequest() {
    }

    /**
     * Same as setDataCallback, so a subclass's typed override of it is used.
     */
    public GsonRequestBuilder setTypedCallback(DataCallback<T> callback) {
        return setDataCallback(callback);
    }
}
