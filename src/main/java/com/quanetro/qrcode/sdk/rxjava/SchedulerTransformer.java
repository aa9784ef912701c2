package com.quanetro.qrcode.sdk.rxjava;

import io.reactivex.q;
import io.reactivex.t;
import io.reactivex.u;

/**
 * 线程切换类,指定订阅线程和观察线程
 * <p>
 */
public class SchedulerTransformer {
    /**
     * Each call returns a new transformer, which applies the same two-step chain to any upstream.
     */
    public static <T> u<T, T> applySchedulers() {
        return new u<T, T>() {

            @Override
            public t<T> apply(q<T> upstream) {
                return upstream.b(io.reactivex.f.a_2.b())
                        .a(io.reactivex.a.b.a_2.a());
            }
        };
    }
}
