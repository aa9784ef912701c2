/*
 * Turns clicks on one View into an RxJava Observable that emits a new Object per click.
 * Subscribing first checks for the main thread, then hands the observer a listener that also
 * serves as its Disposable, and only then installs that listener on the view; disposing removes it
 * again.
 */
package com.galvalio.account.rx;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;

final class ViewClickObservable extends Observable<Object> {
    private final View view;

    ViewClickObservable(View view) {
        this.view = view;
    }

    @Override
    protected void subscribeActual(Observer<? super Object> observer) {
        // Off the main thread checkMainThread has already sent the observer an
        // IllegalStateException, so nothing is installed.
        if (!ButtonThrottle.checkMainThread(observer)) {
            return;
        }
        ViewClickListener listener = new ViewClickListener(view, observer);
        // onSubscribe runs before the listener is attached so the observer holds its disposable
        // first; setOnClickListener replaces any earlier listener, so a later subscription takes
        // over the view.
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    @NBSInstrumented
    static final class ViewClickListener extends MainThreadDisposable implements View.OnClickListener {
        private final View view;
        private final Observer<? super Object> observer;

        ViewClickListener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, ViewClickListener.this);
            if (!isDisposed()) {
                observer.onNext(new Object());
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        @Override
        protected void onDispose() {
            // Clearing the listener stops any further clicks from reaching this observer.
            view.setOnClickListener(null);
        }
    }
}
