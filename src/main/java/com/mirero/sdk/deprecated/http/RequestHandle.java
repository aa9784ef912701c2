/*
 * Wraps an asynchronous request in a weak reference so callers can cancel or query it without
 * keeping it alive. When the request has been collected or was never given, every query reports it
 * as done and cancelled, and cancel succeeds.
 */
package com.mirero.sdk.deprecated.http;

import java.lang.ref.WeakReference;

public class RequestHandle {
    private final WeakReference<AsyncHttpRequest> requestRef;

    public RequestHandle(AsyncHttpRequest request) {
        this.requestRef = new WeakReference<AsyncHttpRequest>(request);
    }

    public boolean cancel(boolean mayInterruptIfRunning) {
        AsyncHttpRequest request = this.requestRef.get();
        // A missing request counts as successfully cancelled.
        return request == null || request.cancel(mayInterruptIfRunning);
    }

    public boolean isFinished() {
        AsyncHttpRequest request = this.requestRef.get();
        return request == null || request.isDone();
    }

    public boolean isCancelled() {
        AsyncHttpRequest request = this.requestRef.get();
        return request == null || request.isCancelled();
    }

    public boolean shouldBeGarbageCollected() {
        boolean should = this.isCancelled() || this.isFinished();
        if (should) {
            // Clearing the reference drops the request once it is cancelled or done, so every
            // later call takes the null path.
            this.requestRef.clear();
        }

        return should;
    }
}
