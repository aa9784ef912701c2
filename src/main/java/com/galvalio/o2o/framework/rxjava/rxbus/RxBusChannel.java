package com.galvalio.o2o.framework.rxjava.rxbus;

import android.support.annotation.NonNull;

import io.reactivex.Observable;

public interface RxBusChannel<T> {
    /*
     * The returned {@link Observable} stream, and you should take care of the
     * release by disposing it in the chain.
     *
     * If release left unhandled,it may cause a memory leaks.
     */
    Observable<T> stream();

    /**
     * The event must not be null.
     */
    void post(@NonNull T event);

    /**
     * Same as {@link #stream()}.
     */
    default Observable<T> toObservable() {
        return stream();
    }

    /**
     * Same as {@link #stream()}.
     */
    default Observable<T> observe() {
        return stream();
    }

    /**
     * Same as {@link #post(Object)}.
     */
    default void notifyChanged(@NonNull T event) {
        post(event);
    }

    /**
     * Same as {@link #post(Object)}.
     */
    default void setSku(@NonNull T event) {
        post(event);
    }

    interface Factory {
        /**
         * Builds one channel for the given request.
         */
        RxBusChannel create(EventRequest request);
    }
}
