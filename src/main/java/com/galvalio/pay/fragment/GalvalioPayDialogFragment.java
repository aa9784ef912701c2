/*
 * Abstract base for pay dialogs: transparent background, no title, cancelable by the back key but
 * not by touching outside. A loading overlay sits on the window's decor view. onViewReady attaches
 * the overlay, calls onContentReady right away, and posts onDialogReady so it runs after layout
 * and only if the fragment is still added. The loading helpers do nothing without an overlay and
 * skip repeated show or hide calls. The window keeps its size by default because
 * shouldSkipFullScreen returns true.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;
import com.galvalio.pay.dialog.FfpayBaseDialogFragment;

public abstract class GalvalioPayDialogFragment extends FfpayBaseDialogFragment {

    private GalvalioLoadingView loadingView;

    @Override
    protected int getContentLayoutId() {
        return getLayoutResId();
    }

    @Override
    protected void onViewReady(Bundle savedInstanceState, View contentView) {
        // Attaching to the decor view lets the overlay cover the whole dialog window; it starts
        // out non-cancelable.
        loadingView = GalvalioLoadingView.attachTo((ViewGroup) getDialog().getWindow().getDecorView());
        loadingView.setCancelable(false);
        onContentReady(contentView, savedInstanceState);
        // Posting to the content view defers onDialogReady until after layout. The isAdded check
        // skips it if the dialog was dismissed in between.
        contentView.post(new Runnable() {

            @Override
            public void run() {
                if (isAdded()) {
                    onDialogReady();
                }
            }
        });
    }

    protected abstract void onContentReady(View contentView, Bundle savedInstanceState);

    /**
     * 内容视图布局完成后调用
     */
    protected abstract void onDialogReady();

    protected abstract int getLayoutResId();

    /**
     * Returning false makes adjustWindowSize stretch the dialog window to match its parent in both
     * directions.
     */
    protected boolean shouldSkipFullScreen() {
        return true;
    }

    @Override
    public void adjustWindowSize() {
        if (getActivity() == null || getActivity().isFinishing() || getDialog() == null || shouldSkipFullScreen()) {
            return;
        }
        WindowManager.LayoutParams wmlp = getDialog().getWindow().getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(wmlp);
    }

    /**
     * 设置是否可以点击返回按钮隐藏loading
     */
    public void setLoadingCancelable(boolean cancelable) {
        if (null != loadingView) {
            loadingView.setCancelable(cancelable);
        }
    }

    /**
     * 展示loading,loading内容使用默认
     */
    public void showLoading() {
        // The overlay is shown only when hidden, so a second call while it is visible keeps the
        // current text.
        if (null != loadingView && !loadingView.isShown()) {
            loadingView.show();
        }
    }

    /**
     * 展示loading,loading内容使用指定文字
     */
    public void showLoadingWithText(String text) {
        if (null != loadingView && !loadingView.isShown()) {
            loadingView.show(text);
        }
    }

    /**
     * 隐藏loading
     */
    public void hideLoading() {
        if (null != loadingView && loadingView.isShown()) {
            loadingView.hide();
        }
    }

    @Override
    protected String getDialogTag() {
        // The tag is the runtime class name, so each subclass gets its own tag.
        return getClass().getName();
    }

    @Override
    protected boolean isDialogCancelable() {
        return true;
    }

    @Override
    protected boolean isCanceledOnTouchOutside() {
        return false;
    }

    @Override
    public boolean hasTitle() {
        return false;
    }

    @Override
    protected final boolean isTransparentBackground() {
        return true;
    }
}
