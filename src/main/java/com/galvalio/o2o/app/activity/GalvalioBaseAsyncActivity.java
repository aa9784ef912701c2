package com.galvalio.o2o.app.activity;

import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.host.LoadingHost;
import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;

/**
 * A titled page that loads its data in the background and shows a loading view over its
 * content area meanwhile (the title bar stays usable, so back still works).
 */
public class GalvalioBaseAsyncActivity extends GalvalioBaseTitleActivity implements LoadingHost {

    private LoadingView loadingView;
    private boolean loadingCancelable = true;

    /** With false the page shows no loading view. */
    public boolean isAsyncLoadEnabled() {
        return true;
    }

    public LoadingView getLoadingView() {
        if (loadingView == null) {
            initBaseViews();
            loadingView = new LoadingViewAdapter((ViewGroup) getWindow().getDecorView());
            loadingView.setCancelable(loadingCancelable);
        }
        return loadingView;
    }

    public void setLoadingView(LoadingView view) {
        if (loadingView != null && loadingView != view && loadingView.isShowing()) {
            loadingView.dismiss();
        }
        loadingView = view;
    }

    public void showLoadingView() {
        if (isAsyncLoadEnabled() && isViewActive()) {
            getLoadingView().showDefault();
        }
    }

    public void showLoadingView(String text) {
        if (isAsyncLoadEnabled() && isViewActive()) {
            getLoadingView().showWithText(text);
        }
    }

    public void showLoading() {
        showLoadingView();
    }

    public void showLoadingMessage(String text) {
        showLoadingView(text);
    }

    public void dismissLoadingView() {
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

    public void hideLoadingView() {
        dismissLoadingView();
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public boolean isLoadingViewShowing() {
        return loadingView != null && loadingView.isShowing();
    }

    public boolean isViewActive() {
        return !isFinishing() && !isDestroyed();
    }

    public void setLoadingViewCancelable(boolean cancelable) {
        loadingCancelable = cancelable;
        if (loadingView != null) {
            loadingView.setCancelable(cancelable);
        }
    }

    public void setLoadingCancelable(boolean cancelable) {
        setLoadingViewCancelable(cancelable);
    }

    @Override
    protected void onDestroy() {
        dismissLoadingView();
        super.onDestroy();
    }
}
