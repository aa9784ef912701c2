package com.galvalio.o2o.base.rx;

/**
 * Holds one value that can be read and replaced later; starts as null.
 */
public class DisposableHolder {
    
    private io.reactivex.disposables.b_2 disposable;

    public io.reactivex.disposables.b_2 getDisposable() {
        return disposable;
    }

    public void setDisposable(io.reactivex.disposables.b_2 disposable) {
        this.disposable = disposable;
    }

}
