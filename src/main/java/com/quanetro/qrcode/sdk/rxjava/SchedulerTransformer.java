/*
 * Gives a transformer for Observable.compose: the upstream subscription runs on the RxJava io
 * scheduler, and emissions, errors and completion arrive on the Android main thread.
 */
package com.quanetro.qrcode.sdk.rxjava;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 线程切换类,指定订阅线程和观察线程
 * <p>
 */
public class SchedulerTransformer {
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
            }
        };
    }
}
