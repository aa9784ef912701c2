package com.galvalio.o2o.business.trainticket.request.callback;

/**
 * Answer of a train ticket request on the main thread: onSuccess with a model whose status is
 * 200, onError with the server's message or the failure's, then onComplete (which calls
 * onFinish) in both cases.
 * Callers override what they need and call super.
 */
public class ApiCallback<T> {

    public void onSuccess(T model) {
    }

    public void onError(String msg) {
    }

    public void onComplete() {
        onFinish();
    }

    /** Called by onComplete: the request is over, answered or failed. */
    public void onFinish() {
    }
}
