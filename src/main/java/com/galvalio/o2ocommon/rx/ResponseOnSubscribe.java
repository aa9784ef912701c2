/*
 * Adapts a synchronous load() into an RxJava OnSubscribe. Each subscription with a non-null
 * subscriber calls load once on the subscribing thread. It emits a non-null result followed by
 * completion, or an error when the result is null.
 */
package com.galvalio.o2ocommon.rx;

import rx.Observable;
import rx.Subscriber;

/**
 * 获得T类型的数据
 * <p>
 * {@link Observable#create(Observable.OnSubscribe)}
 */
public abstract class ResponseOnSubscribe<T> implements Observable.OnSubscribe {

    @Override
    public void call(Object o) {
        // The raw OnSubscribe type hands over an Object, so it is cast to a Subscriber here.
        emit((Subscriber) o);
    }

    public abstract T load();

    /**
     * 调用{@link ResponseOnSubscribe#load()}获取数据，非空时调用subscriber的onNext()发送数据并结束，为空时调用onError().
     * 子类通常不必重写此方法
     * @param subscriber
     */
    public void emit(Subscriber<? super T> subscriber) {
        if (subscriber != null) {
            T response = load();
            if (response != null) {
                subscriber.onNext(response);
                subscriber.onCompleted();
            } else {
                subscriber.onError(new Exception("response is null"));
            }
        }
    }

}
