/*
 * Callback that receives each value of type T, one per onNext call.
 */
package com.mirero.stat.network.subscribers;

public interface SubscriberOnNextListener<T> {
    void onNext(T t);
}
