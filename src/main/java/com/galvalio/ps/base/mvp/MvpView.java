/*
 * Contract a screen keeps for its presenter: it builds a non-null presenter and offers toast and
 * loading-view controls that the presenter can drive.
 */
package com.galvalio.ps.base.mvp;

import android.support.annotation.NonNull;

public interface MvpView<T extends Presenter> {
    @NonNull
    T createPresenter();

    void showToast(String msg);

    void showLoadingView2();

    void dismissLoadingView3();

    void setLoadingViewCancelable(boolean cancelable);
}
