package com.mirero.account.request.base;

import com.mirero.rpc.http.request.GsonRequestBuilder;

/**
 * Common parent for the account requests. It adds nothing of its own to GsonRequestBuilder.
 */
public abstract class AbstractGsonRequest<T> extends GsonRequestBuilder<T> {

    protected AbstractGsonRequest() {
    }
}
