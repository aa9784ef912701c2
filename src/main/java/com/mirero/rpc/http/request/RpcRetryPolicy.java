/*
 * Sets a 15-second timeout (passed twice), a retry count of one and a backoff multiplier of 1, and
 * defers the per-request shouldRetry check to InterceptorRegistry.
 */
package com.mirero.rpc.http.request;

import com.android.volley.Request;
import com.mirero.volley.TimeoutRetryPolicy;

public class RpcRetryPolicy extends TimeoutRetryPolicy {

    private static final int DEFAULT_TIMEOUT_MS = 15 * 1000;
    private static final int MAX_NUM_RETRY = 1;
    private static final float BACKOFF_MULT = 1f;

    public RpcRetryPolicy() {
        super(DEFAULT_TIMEOUT_MS, DEFAULT_TIMEOUT_MS, MAX_NUM_RETRY, BACKOFF_MULT);
    }

    @Override
    protected boolean shouldRetry(Request request) {
        return InterceptorRegistry.getInstance().shouldRetry(request);
    }
}
