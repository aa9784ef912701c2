package com.galvalio.pay.base.activity.loading;

/**
 * A page that owns a loading view and shows / hides it on request.
 */
public interface LoadingHost {

    LoadingView getLoadingView();

    void showLoadingView();

    void showLoadingView(String msg);

    void dismissLoadingView();

    void setLoadingViewCancelable(boolean cancelable);
}
