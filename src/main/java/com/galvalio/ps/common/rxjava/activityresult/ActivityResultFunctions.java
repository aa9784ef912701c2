/*
 * RxJava building blocks for streams of ActivityResult: a transformer that stops a subscription
 * after its first item, plus a predicate and mapping functions that pull the Intent or one extra
 * out of a result. extractIntent and extractExtra return null for non-OK results, which RxJava 2's
 * map rejects, so they belong after an isResultOk filter; extractResultHolder wraps the value in a
 * CardResult, so that case passes through map.
 */
package com.galvalio.ps.common.rxjava.activityresult;

import android.content.Intent;

import com.galvalio.ps.framework.provider.CardResult;
import com.galvalio.o2o.base.rx.DisposableHolder;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * 获取ActivityResult中的各个数据结构
 */
public class ActivityResultFunctions {

    /**
     * 订阅时保存Disposable，收到结果后解除订阅
     */
    public static <T> ObservableTransformer<T, T> bindDisposable() {
        // The holder is created per call of bindDisposable and captured by the returned
        // transformer, so streams composed with that same instance share it and the latest
        // subscription overwrites it.
        final DisposableHolder disposableHolder = new DisposableHolder();
        return new ObservableTransformer<T, T>() {

            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        disposableHolder.setDisposable(disposable);
                    }
                })
                .doOnNext(new Consumer<T>() {

                    @Override
                    public void accept(@NonNull T t) throws Exception {
                        // Disposing upstream here cuts off later items, yet the current item still
                        // reaches the subscriber because doOnNext passes it downstream after this
                        // consumer; the result is at most one item per subscription and no
                        // onComplete.
                        disposableHolder.getDisposable().dispose();
                    }
                });
            }
        };
    }
//region 这些都是中间过程
    public static Predicate<ActivityResult> isResultOk() {
        return new Predicate<ActivityResult>() {

            @Override
            public boolean test(@NonNull ActivityResult activityResult) throws Exception {
                return activityResult.isOk();
            }
        };
    }

    public static Function<ActivityResult, Intent> extractIntent() {
        return new Function<ActivityResult, Intent>() {

            @Override
            public Intent apply(@NonNull ActivityResult activityResult) throws Exception {
                return activityResult.isOk() ? activityResult.getData() : null;
            }
        };
    }


    public static <T> Function<ActivityResult, T> extractExtra(final String key, final Class<T> resultClazz) {
        return new Function<ActivityResult, T>() {
            @Override
            public T apply(@NonNull ActivityResult activityResult) throws Exception {
                // For an OK result the Intent and its extras must be non-null, otherwise
                // getExtras().get(key) throws; the unchecked cast means a value of another type
                // fails only where the caller uses it.
                return activityResult.isOk() ? (T) activityResult.getData().getExtras().get(key) : null;
            }
        };
    }

    public static <T> Function<ActivityResult, CardResult<T>> extractResultHolder(final String key, final Class<T> resultClazz) {
        return new Function<ActivityResult, CardResult<T>>() {

            @Override
            public CardResult<T> apply(@NonNull ActivityResult activityResult) throws Exception {
                final Object value = activityResult.isOk() ? activityResult.getData().getExtras().get(key) : null;
                CardResult<T> card = new CardResult<T>() {
                    @Override
                    public T provide() {
                        return (T) value;
                    }
                };
                return card;
            }
        };
    }
//endregion
}
