/*
 * Base presenter that keeps the attached view and ties RxJava subscriptions to the presenter's
 * lifetime. Streams composed with the transformer from bindToLifecycle register their Disposable
 * with the shared RxLifecycleManager on subscribe, and unregister it when they end. onDestroy
 * disposes whatever is still registered, drops the view and then calls onDetach, so the view is
 * already null when onDetach runs. The other lifecycle callbacks are empty hooks for subclasses.
 */
package com.galvalio.ps.base.mvp;

import com.galvalio.o2o.base.rx.DisposableHolder;
import com.galvalio.o2o.base.rx.LifecycleBinder;
import com.galvalio.o2o.framework.rxjava.RxLifecycleManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class BasePresenter<T extends MvpView> implements LifecycleBinder, Presenter<T> {
    protected T view;

    /**
     * Shared by every stream bound through bindToLifecycle, and disposed as a whole in onDestroy.
     */
    protected final RxLifecycleManager disposables = new RxLifecycleManager();

    @Override
    public final void attachView(T view) {
        this.view = view;
    }

    @Override
    public <M> ObservableTransformer<M, M> bindToLifecycle() {
        // One holder per bindToLifecycle call, not per subscription: each subscription overwrites
        // the stored disposable that doFinally later removes, so apply one returned transformer to
        // a single stream.
        final DisposableHolder holder = new DisposableHolder();
        return new ObservableTransformer<M, M>() {
            @Override
            public ObservableSource<M> apply(@NonNull Observable<M> upstream) {
                return upstream
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                trace(disposable);
                            }

                            public void trace(@NonNull Disposable disposable) throws Exception {
                                // 与holder绑定
                                holder.setDisposable(disposable);
                                // 用rxLifecycleManager观察生命周期
                                disposables.add(disposable);
                            }
                        }).doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // 用rxLifecycleManager停止观察生命周期
                                disposables.remove(holder.getDisposable());
                            }
                        });
            }
        };
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public final void onDestroy() {
        // Bound streams are disposed first, then the view is cleared, and onDetach runs last with
        // a null view.
        disposables.dispose();
        this.view = null;
        onDetach();
    }


    public void onDetach() {

    }

}
