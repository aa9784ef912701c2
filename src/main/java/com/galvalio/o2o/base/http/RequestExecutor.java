/*
 * Wraps a GsonRequestBuilder as a one-shot HttpCall. execute returns the value directly on a
 * thread other than the main one, while enqueue sets a DataCallback on the builder and sends the
 * request. Both paths, and getRequest, share one lazily built RpcRequest in pendingRequest, and
 * all of them build it under the object's lock.
 */
package com.galvalio.o2o.base.http;

import android.os.Looper;

import com.galvalio.o2ocommon.base.http.HttpCall;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.rpc.http.request.RpcRequest;
import com.mirero.rpc.http.request.GsonRequestBuilder;

public class RequestExecutor<T> implements HttpCall<T> {
    private final GsonRequestBuilder<T> requestBuilder;
    private RpcRequest<T> pendingRequest;
    /**
     * Set by whichever of execute or enqueue runs first; together they may run only once in total.
     */
    private boolean executed;

    public RequestExecutor(GsonRequestBuilder<T> requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public T execute() {
        // execute hands its result straight back to the caller, so a call on the main looper's
        // thread is refused before any state changes.
        assertNotOnMainThread();

        RpcRequest<T> requestFuture;
        synchronized (this) {
            // The flag is checked and set under the lock, so a second call to execute or enqueue,
            // from any thread, throws IllegalStateException.
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;

            requestFuture = pendingRequest;
            if (requestFuture == null)
                requestFuture = pendingRequest = requestBuilder.build();
        }
        return parseFuture(requestFuture);
    }

    @Override
    public void enqueue(DataCallback<T> callback) {
        RpcRequest<T> requestFuture;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            GsonRequestBuilder<T> requestBuilder = this.requestBuilder;
            requestFuture = pendingRequest;
            requestBuilder.setDataCallback(callback);
            if (requestFuture == null)
                requestFuture = pendingRequest = requestBuilder.build();
        }
        // The request is sent outside the lock, so a slow send doesn't block getRequest.
        requestFuture.send();
    }

    /**
     * Builds the request on the first call and then always returns that same object, which execute
     * and enqueue reuse.
     */
    public synchronized RpcRequest<T> getRequest() {
        if (pendingRequest == null) {
            pendingRequest = requestBuilder.build();
        }
        return pendingRequest;
    }

    private T parseFuture(RpcRequest<T> future) {
        T t = null;
        // For an ApiRequest builder the value comes from the builder's request future after
        // getRequest() is sent, which is the same pendingRequest passed in here. Otherwise the
        // data of sendWithHandler's response is used, and the result is null when that response is
        // null.
        if (requestBuilder instanceof ApiRequest<?>) {
            t = parseFuture((ApiRequest<T>) requestBuilder);
        } else {
            HttpResponse<T> response = future.sendWithHandler();
            if (response != null) {
                t = response.getData();
            }
        }
        return t;
    }

    private T parseFuture(ApiRequest<T> future) {
        T t = null;
        RpcRequest<T> request = getRequest();
        request.send();
        RequestFuture<T> f = future.getRequestFuture();
        // A missing request future yields null instead of an exception.
        if (f != null) {
            t = f.get();
        }
        return t;
    }

    private static void assertNotOnMainThread() {
        // A thread without a looper gets null from myLooper, so it passes the check.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Cannot call in UI thread.");
        }
    }
}
