/*
 * Adds a lazily built loading overlay to the titled pay activity and exposes it through the
 * LoadingPage methods. The first getLoadingView or show call creates the view over the window's
 * decor view and applies isLoadingViewCancelable.
 */
package com.galvalio.pay.base.activity;

import android.view.ViewGroup;

import com.galvalio.pay.base.activity.loading.DefaultLoadingView;
import com.galvalio.pay.base.activity.loading.LoadingPage;
import com.galvalio.pay.base.activity.loading.LoadingView;

/**
 * 异步处理基础页
 *
 */
public abstract class FFPayBaseAsyncActivity extends FFPayBaseTitleActivity implements LoadingPage {

    private LoadingView loadingView;

    /**
     * Subclasses may override this to supply a different loading view; it is called once, on first
     * use.
     */
    protected LoadingView createLoadingView() {
        return new DefaultLoadingView((ViewGroup) getWindow().getDecorView());
    }

    @Override
    public LoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = createLoadingView();
            loadingView.setCancelable(isLoadingViewCancelable());
        }
        return loadingView;
    }

    /**
     * Whether the user may cancel the loading view; pages that must not be interrupted return false.
     */
    public boolean isLoadingViewCancelable() {
        return true;
    }

    @Override
    public void setLoadingViewCancelable(boolean cancelable) {
        // Before the view exists this does nothing, and creation later uses
        // isLoadingViewCancelable instead.
        if (loadingView != null) {
            loadingView.setCancelable(cancelable);
        }
    }

    @Override
    public void showLoadingView() {
        getLoadingView().show();
    }

    @Override
    public void showLoadingView(String msg) {
        getLoadingView().show(msg);
    }

    @Override
    public void dismissLoadingView() {
        // Does not create the view, so dismissing before any show is a no-op.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    @Override
    public boolean isAlive() {
        return !isDestroyed() && !isFinishing();
    }

    @Override
    public String getPageName() {
        return getClass().getName();
    }
}
