package com.galvalio.o2o.common.rxjava;

import android.os.Handler;
import android.os.Looper;

import com.galvalio.basecore.base.activity.host.LoadingHost;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Shows the host's loading view while a stream runs.
 */
public final class RxLoadings {

    private RxLoadings() {
    }

    public static <T> ObservableTransformer<T, T> handleLoading(LoadingHost host) {
        return handleLoading(host, null);
    }

    /**
     * The loading view (with message, when given) is shown on subscribe and dismissed when the
     * stream completes, fails or is disposed.
     */
    public static <T> ObservableTransformer<T, T> handleLoading(final LoadingHost host, final String message) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (host == null || !host.isViewActive()) {
                                    return;
                                }
                                if (message == null) {
                                    host.showLoadingView();
                                } else {
                                    host.showLoadingView(message);
                                }
                            }
                        });
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() {
                        runOnMain(new Runnable() {
                            @Override
                            public void run() {
                                if (host != null) {
                                    host.dismissLoadingView();
                                }
                            }
                        });
                    }
                });
            }
        };
    }

    private static void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }
}
