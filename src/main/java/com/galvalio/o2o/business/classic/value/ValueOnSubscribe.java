/*
 * RxJava OnSubscribe that, on each subscription, emits one value from createValue and then
 * completes; an exception from createValue propagates out of call without onError.
 */
package com.galvalio.o2o.business.classic.value;

import rx.Observable;
import rx.Subscriber;

public abstract class ValueOnSubscribe<T> implements Observable.OnSubscribe {

    @Override
    public void call(Object subscriber) {
        emit((Subscriber<? super T>) subscriber);
    }

    public void emit(Subscriber<? super T> subscriber) {
        subscriber.onNext(createValue());
        subscriber.onCompleted();
    }

    public abstract T createValue();
}
