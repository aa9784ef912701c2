/*
 * Adapts a blocking data producer to an RxJava OnSubscribe: subscribing runs produceData on the
 * subscribing thread, then emits the result once and completes, or signals an error when the
 * result is null.
 */
package com.galvalio.o2o.business.home.food.subscribe;

import rx.Observable;
import rx.Subscriber;

/**
 * 需要在线程中异步请求数据，进行耗时数据准备操作的subscribe
 */
public abstract class DataOnSubscribe<T> implements Observable.OnSubscribe<T> {

  @Override
  public void call(Subscriber<? super T> subscriber) {
    deliver(subscriber);
  }

  public void deliver(Subscriber<? super T> subscriber) {
    if (subscriber != null) {
      T response = produceData();
      if (response != null) {
        subscriber.onNext(response);
        subscriber.onCompleted();
      } else {
        subscriber.onError(new Exception("response is null"));
      }
    }
  }

  // 在onNext以前执行的耗时数据准备操作
  public abstract T produceData();
}
