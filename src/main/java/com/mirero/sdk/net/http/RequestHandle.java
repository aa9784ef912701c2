package com.mirero.sdk.net.http;

import java.lang.ref.WeakReference;

/**
 * Handle of one sent request; holds the request weakly. A handle without request reports
 * finished and cancelled.
 */
public class RequestHandle {
    private final WeakReference<AsyncHttpRequest> requestRef;

    public RequestHandle(AsyncHttpRequest request) {
        this.requestRef = new WeakReference<AsyncHttpRequest>(request);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        AsyncHttpRequest request = requestRef.get();
        return request == null || request.cancel(mayInterruptIfRunning);
    }

    public boolean isFinished() {
        AsyncHttpRequest request = requestRef.get();
        return request == null || request.isDone();
    }

    public boolean isCancelled() {
        AsyncHttpRequest request = requestRef.get();
        return request == null || request.isCancelled();
    }
}
