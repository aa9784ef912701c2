/*
 * Mutable holder for one RxJava Disposable, null until set; it never disposes what it holds.
 */
package com.galvalio.o2o.base.rx;

public class DisposableHolder {
    
    private io.reactivex.disposables.Disposable disposable;

    public io.reactivex.disposables.Disposable getDisposable() {
        return disposable;
    }

    public void setDisposable(io.reactivex.disposables.Disposable disposable) {
        this.disposable = disposable;
    }

}
