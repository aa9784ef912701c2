/*
 * Subclasses supply onNext and onError; completion events are ignored.
 */
package com.quanetro.qrcode.sdk.rxjava;

/**
 * 忽略完成事件的观察者
 */
public abstract class SilentObserver<T> extends io.reactivex.observers.DisposableObserver<T> {

    @Override
    public void onComplete() {

    }
}
