package com.galvalio.basecore.base.activity;

import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.host.FullHost;
import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.galvalio.basecore.base.activity.loading.LoadingViewAdapter;

/**
 * Title activity that can show a loading view over its whole window while work is running.
 */
public class BaseAsyncActivity extends BaseTitleActivity implements FullHost {

    private LoadingView loadingView;

    @Override
    public void showLoadingView() {
        LoadingView view = isViewActive() ? getLoadingView() : null;
        if (view != null) {
            view.showDefault();
        }
    }

    @Override
    public void showLoadingView(String text) {
        LoadingView view = isViewActive() ? getLoadingView() : null;
        if (view != null) {
            view.showWithText(text);
        }
    }

    @Override
    public void dismissLoadingView() {
        if (loadingView != null) {
            loadingView.dismiss();
        }
    }

    public void dissmissLoadingView() {
        dismissLoadingView();
    }

    public void showLoading() {
        showLoadingView();
    }

    public void hideLoading() {
        dismissLoadingView();
    }

    public void showLoadingDialog() {
        showLoadingView();
    }

    public void showLoadingDialog(String text) {
        showLoadingView(text);
    }

    public void dismissLoadingDialog() {
        dismissLoadingView();
    }

    /**
     * Created on first use, laid over the window's decor view, the one parent the loading widget takes.
     */
    @Override
    public LoadingView getLoadingView() {
        if (loadingView == null) {
            loadingView = new LoadingViewAdapter((ViewGroup) getWindow().getDecorView());
        }
        return loadingView;
    }

    @Override
    public void setLoadingView(LoadingView view) {
        loadingView = view;
    }

    @Override
    public boolean isLoadingViewShowing() {
        return loadingView != null && loadingView.isShowing();
    }

    @Override
    public boolean isViewActive() {
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void setLoadingViewCancelable(boolean cancelable) {
        LoadingView view = getLoadingView();
        if (view != null) {
            view.setCancelable(cancelable);
        }
    }

    public void setCancelable(boolean cancelable) {
        setLoadingViewCancelable(cancelable);
    }
}
