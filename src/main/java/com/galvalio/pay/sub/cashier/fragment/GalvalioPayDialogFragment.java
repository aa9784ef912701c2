/*
 * Base class for the pay SDK dialogs. It maps the parent's layout and tag hooks to getLayoutId and
 * the class name, and splits setup into two steps. init calls onContentCreated at once, then posts
 * onViewReady to the root view, so it runs on a later message and only if the fragment is still
 * added. The dialog ignores the back key and touches outside it, and it does not close itself by
 * default.
 */
package com.galvalio.pay.sub.cashier.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galvalio.pay.sub.main.dialog.FfpayBaseDialogFragment;

/**
 *  sdk dialog fragment
 */
public abstract class GalvalioPayDialogFragment extends FfpayBaseDialogFragment {

    @Override
    protected int getLayout() {
        return getLayoutId();
    }

    @Override
    protected String getDialogTag() {
        // The full class name serves as the tag, so each subclass gets its own tag.
        return getClass().getName();
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        super.init(savedInstanceState, rootView);
        onContentCreated(rootView, savedInstanceState);
        // 等view处理完当前消息后再回调
        rootView.post(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    onViewReady();
                }
            }
        });
    }

    @Override
    public void setDefaultProperty() {
        // The window size is changed only while the activity and the dialog are both live; it is
        // then set to fill the screen in both directions.
        if (getActivity() != null && !getActivity().isFinishing() && getDialog() != null) {
            if (!isFullScreenEnabled()) {
                WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
                getDialog().getWindow().setAttributes(attributes);
            }
        }
    }

    @Override
    protected boolean onKeyBack() {
        // 返回键拦截
        return true;
    }

    @Override
    protected boolean getCanCancelOutSide() {
        // 点击外部不消失
        return false;
    }

    @Override
    public boolean isCloseDialog() {
        return false;
    }

    @Override
    protected final boolean isOpenDefault() {
        return true;
    }

    /**
     * 返回false时将dialog宽高设置为MATCH_PARENT
     */
    protected boolean isFullScreenEnabled() {
        return true;
    }

    /**
     * 获取layout
     *
     * @return int
     */
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected abstract void onContentCreated(View rootView, Bundle savedInstanceState);

    /**
     * view初始化完成后，在下一次消息循环中回调
     */
    protected abstract void onViewReady();
}
