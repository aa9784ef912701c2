/*
 * Reusable RxJava 2 transformers for presenters. unwrapResult strips the CardResult wrapper from
 * each item, and withLoading ties a view's loading indicator to a stream's subscription. Both are
 * applied with compose and keep no state beyond the captured view.
 */
package com.galvalio.ps.common.rxjava;

import com.galvalio.ps.base.mvp.MvpView;
import com.galvalio.ps.framework.provider.CardResult;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxTransformers {

    /**
     * 等同于<br /><code>
     * .map(new Function<CardResult<T> , T>() {
     *      &#64;Override
     *      public T apply(@NonNull CardResult<T> result) throws Exception {
     *          return result.provide();
     *      }
     *  })</code>
     * @param <Data> T指代业务数据
     */
    public static <Data> ObservableTransformer<CardResult<Data>,Data> unwrapResult(){
        return new ObservableTransformer<CardResult<Data>, Data>() {
            @Override
            public ObservableSource<Data> apply(@NonNull Observable<CardResult<Data>> upstream) {
                // In RxJava 2, map does not accept null, so a CardResult whose provide() returns
                // null ends the stream with a NullPointerException instead of emitting.
                return upstream.map(new Function<CardResult<Data>, Data>() {
                    @Override
                    public Data apply(@NonNull CardResult<Data> result) throws Exception {
                        return result.provide();
                    }
                });
            }
        };
    }

    /**
     * 简化在Presenter中使用Rx显示Loading View的工作
     */
    public static <T>ObservableTransformer<T,T> withLoading(@NonNull final MvpView view){
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The loading view is shown from the Disposable callback. It is hidden by the item
                // and error callbacks, and again when the stream terminates or is disposed.
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        view.showLoadingView2();
                    }
                }).doOnNext(new Consumer<T>() {
                    @Override
                    public void accept(@NonNull T t) throws Exception {
                        // Hiding at the first item suits single-result streams; a stream with
                        // several items hides the view at its first item and does not show it
                        // again.
                        view.dismissLoadingView3();
                    }

                    // TODO 错误处理有点单一，对于那些有多种错误情形输出的，需要单独进行错误处理
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        view.dismissLoadingView3();
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Because doOnNext, doOnError and doFinally all hide the view,
                        // dismissLoadingView3 can run twice for one subscription, so it has to
                        // tolerate repeat calls.
                        view.dismissLoadingView3();
                    }
                });
            }
        };
    }
}
