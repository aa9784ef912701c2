/*
 * Adapts GalvalioLoadingView to the LoadingView interface by forwarding each call to one widget
 * created against a given root at construction; its only logic of its own is the cancelable
 * default.
 */
package com.galvalio.basecore.base.activity.loading;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;

/**
 * @describe LoadingView的adapter
 */

public class LoadingViewAdapter implements LoadingView {
    private final GalvalioLoadingView loadingView;

    /**
     * Creates the widget through GalvalioLoadingView.attachTo(root) once per adapter and turns
     * cancelable on before any caller can change it.
     */
    public LoadingViewAdapter(ViewGroup root) {
        loadingView = GalvalioLoadingView.attachTo(root);
        loadingView.setCancelable(true); // 默认开启
    }

    @Override
    public void setCancelable(boolean cancelable) {
        loadingView.setCancelable(cancelable);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        loadingView.setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    public void setLoadingTextMaxLines(int lines) {
        loadingView.setLoadingTextMaxLines(lines);
    }

    @Override
    public void setLoadingText(String text) {
        loadingView.setLoadingText(text);
    }

    @Override
    public void showDefault() {
        loadingView.showDefault();
    }

    @Override
    public void showWithText(String text) {
        loadingView.show(text);
    }

    @Override
    public void dismiss() {
        loadingView.hide();
    }

    /**
     * Uses View.isShown, which is true only when the widget and every ancestor are visible, so a
     * hidden parent makes this report not showing.
     */
    @Override
    public boolean isShowing() {
        return loadingView.isShown();
    }

    @Override
    public View getView() {
        return loadingView;
    }

}
