/*
 * Lets a host supply an ObservableTransformer that ties a stream to its lifecycle.
 */
package com.galvalio.o2o.base.rx;

import io.reactivex.ObservableTransformer;

public interface LifecycleBinder {

    <M> ObservableTransformer<M, M> bindToLifecycle();
}
