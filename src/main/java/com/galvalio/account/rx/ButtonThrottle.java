package com.galvalio.account.rx;

import android.os.Looper;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.Observer;

/**
 * 将 View 的点击事件转换为 Observable 的工具类
 */
public class ButtonThrottle {

    /**
     * Each subscription replaces the view's click listener, so only the latest subscriber receives
     * clicks.
     */
    @CheckResult
    @NonNull
    public static Observable<Object> clicks(@NonNull View view) {
        requireNonNull(view, "view == null");
        return new ViewClickObservable(view);
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling method is not null.
     *
     * @param reference an object reference
     * @param message the exception message used if the reference is null
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static <T> T requireNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    /**
     * Notifies the observer with an IllegalStateException if the current thread
     * is not the main thread.
     *
     * @param observer the observer to notify
     * @return false if the current thread is not the main thread
     */
    public static boolean checkMainThread(Observer<?> observer) {
        // This compares loopers, not threads, so a background thread with its own looper still
        // fails the check.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Failure is reported through onError rather than thrown, so the caller must stop when
            // this returns false.
            observer.onError(new IllegalStateException(
                    "Expected to be called on the main thread but was " + Thread.currentThread().getName()));
            return false;
        }
        return true;
    }
}
