/*
 * Base dialog fragment for the pay screens that puts a GalvalioLoadingView over the dialog
 * window's decor view in init and offers show, hide and cancelable calls for it. Each of those
 * calls does nothing while loadingView is null, so subclasses must call super.init first. On
 * dismissal only one listener is told: an OnDismissListener set through setDismissListener takes
 * priority over the DialogDismissListener callback.
 */
package com.galvalio.pay.sub.main.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.host.ActivityHost;
import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;
import com.galvalio.basecore.commonUI.widget.GalvalioLoadingView;

/*
 * 钱包 DialogFragment 基类，提供加载视图
 */

public abstract class FfpayBaseDialogFragment extends AbsDialogFragment implements ActivityHost{
    protected DialogDismissListener dismissCallback;

    protected DialogInterface.OnDismissListener dismissListener;
    protected GalvalioLoadingView loadingView;

    @Deprecated
    @Override
    public void setDialogDismissListener(DialogDismissListener listener) {
        this.dismissCallback = listener;
        super.setDialogDismissListener(listener);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener){
        dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The DialogDismissListener callback is used only when no OnDismissListener was set.
        if(dismissListener != null){
            dismissListener.onDismiss(dialog);
        }else if (dismissCallback != null) {
            dismissCallback.onDismiss3();
        }
    }

    @Override
    protected void init(Bundle savedInstanceState, View contentView) {
        // This reads getDialog().getWindow(), so it can only run once the dialog and its window
        // exist.
        loadingView = GalvalioLoadingView.attachTo((ViewGroup)getDialog().getWindow().getDecorView());
        loadingView.setCancelable(false);
    }

    public void setLoadingCancelable(boolean bCancel){
        if(loadingView != null){
            loadingView.setCancelable(bCancel);
        }
    }

    public void showLoading()
    {
        // The isShown check keeps a repeated call from showing a loading view that is already on
        // screen.
        if(loadingView != null && !loadingView.isShown()){
            loadingView.showDefault();
        }
    }

    public void showLoadingMessage(String message)
    {
        if(loadingView != null && !loadingView.isShown()){
            loadingView.show(message);
        }
    }

    public void hideLoading()
    {
        if(loadingView != null && loadingView.isShown()){
            loadingView.hide();
        }
    }
}
