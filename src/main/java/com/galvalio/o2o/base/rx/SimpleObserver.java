package com.galvalio.o2o.base.rx;

/**
 * Completion is ignored here; subclasses supply the remaining callbacks themselves.
 */
public abstract class SimpleObserver<T> extends io.reactivex.observers.a_2<T> {

    @Override
    public void onComplete() {

    }
}
