/*
 * Abstract disposable RxJava observer with an empty onComplete and an onError that only prints the
 * stack trace.
 */
package com.galvalio.o2o.base.rx;

import io.reactivex.annotations.NonNull;

public abstract class BaseObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        e.printStackTrace();
    }
}
