package com.galvalio.o2o.base.rx;

import io.reactivex.u;

/**
 * The returned value keeps the element type unchanged: M in, M out.
 */
public interface LifecycleBinder {

    <M> u<M, M> bindToLifecycle();
}
