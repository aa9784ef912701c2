/*
 * Abstract disposable RxJava observer whose onComplete does nothing; subclasses supply onNext and
 * onError.
 */
package com.galvalio.o2o.base.rx;

public abstract class SimpleObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {

    }
}
