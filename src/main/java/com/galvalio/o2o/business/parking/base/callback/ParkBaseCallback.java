package com.galvalio.o2o.business.parking.base.callback;

import com.mirero.rpc.http.callback.DataCallback;

import java.lang.ref.WeakReference;

/**
 * Request callback that holds its page weakly, so a pending request does not keep a closed page
 * alive. The result is handed on with the page (null once it is gone); subclasses override one of
 * onResult, onSuccess or onLoadResult.
 */
public class ParkBaseCallback<T, C> extends DataCallback<T> {

    private final WeakReference<C> contextRef;

    public ParkBaseCallback(C context) {
        contextRef = new WeakReference<C>(context);
    }

    public C getContext() {
        return contextRef.get();
    }

    @Override
    public void onDataCallback(T data) {
        onResult(data, contextRef.get());
    }

    public void onResult(T data, C context) {
        onSuccess(data, context);
    }

    public void onSuccess(T data, C context) {
        onLoadResult(data, context);
    }

    public void onLoadResult(T data, C context) {
    }
}
