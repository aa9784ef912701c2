/*
 * Collects the subscriptions of Observables routed through its transformer so they can be
 * cancelled together. bindToLifecycle() returns a transformer that, on subscribe, stores the
 * Disposable in a holder and adds it to a lazily created CompositeDisposable; when the stream
 * terminates or is disposed, doFinally removes it again. dispose() then cancels every Disposable
 * still tracked.
 */
package com.galvalio.o2o.framework.rxjava;

import com.galvalio.o2o.base.rx.DisposableHolder;
import com.galvalio.o2o.base.rx.LifecycleBinder;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class RxLifecycleManager implements LifecycleBinder {
    /**
     * Created on the first add(); remove() and dispose() do nothing on a manager that never
     * tracked anything.
     */
    private CompositeDisposable disposables;
    
    @Override
    public <M> ObservableTransformer<M, M> bindToLifecycle() {
        // There is one holder per returned transformer, so if the same transformer is applied to
        // several subscriptions, each subscribe overwrites it and doFinally removes the latest
        // stored Disposable.
        final DisposableHolder holder  = new DisposableHolder();
        return new ObservableTransformer<M, M>() {
            @Override
            public ObservableSource<M> apply(@NonNull Observable<M> upstream) {
                return upstream.doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        holder.setDisposable(disposable);
                        RxLifecycleManager.this.add(disposable);
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        RxLifecycleManager.this.remove(holder.getDisposable());
                    }
                });
            }
        };
    }

    public void remove(Disposable disposable) {
        if (disposables != null) {
            disposables.remove(disposable);
        }
    }

    public void add(Disposable disposable) {
        getDisposables().add(disposable);
    }

    public void dispose() {
        if (disposables != null) {
            // A disposed CompositeDisposable disposes anything added to it afterwards at once, so
            // the manager cannot track new subscriptions after this call.
            disposables.dispose();
        }
    }

    private CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }
}
