/*
 * Base class for payment dialogs that adds a plain DialogInterface dismiss listener next to the
 * base class's dismiss callback. On dismiss, the base handling runs first. Then only one of the
 * two fires: the DialogInterface listener if one is set, otherwise the callback stored by
 * setOnDialogDismissListener.
 */
package com.galvalio.pay.dialog;

import android.content.DialogInterface;

import com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment;

/**
 * 支付对话框基类
 *
 */
public abstract class FfpayBaseDialogFragment extends AbsDialogFragment {

    protected DialogInterface.OnDismissListener dismissListener;
    protected AbsDialogFragment.OnDialogDismissListener callback;

    @Override
    @Deprecated
    public void setOnDialogDismissListener(AbsDialogFragment.OnDialogDismissListener callback) {
        this.callback = callback;
        // The callback is also handed to the base class; the local copy is what onDismiss falls
        // back to here.
        super.setOnDialogDismissListener(callback);
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        } else if (callback != null) {
            callback.onDialogDismissed();
        }
    }

}
