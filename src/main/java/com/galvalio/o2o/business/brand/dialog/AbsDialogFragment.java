package com.galvalio.o2o.business.brand.dialog;

import android.os.Bundle;
import android.view.View;

/**
 * Dialog base of the brand pages: subclasses give a layout, bind their buttons on the inflated
 * view and say whether a title is shown and whether the dialog may be cancelled.
 */
public abstract class AbsDialogFragment extends com.galvalio.basecore.commonUI.dialog.base.AbsDialogFragment {

    protected abstract int getLayoutResId();

    protected abstract void bindButtons(Bundle savedInstanceState, View view);

    protected abstract boolean shouldShowTitle();

    protected abstract String getDialogTitle();

    protected abstract boolean isDialogCancelable();

    @Override
    protected int getLayout() {
        return getLayoutResId();
    }

    @Override
    protected void init(Bundle savedInstanceState, View rootView) {
        if (getDialog() != null) {
            getDialog().setCancelable(isDialogCancelable());
            if (shouldShowTitle()) {
                getDialog().setTitle(getDialogTitle());
            }
        }
        bindButtons(savedInstanceState, rootView);
    }

    @Override
    protected boolean onKeyBack() {
        // Back closes the dialog only when it may be cancelled.
        if (isDialogCancelable()) {
            dismiss();
        }
        return true;
    }

    @Override
    protected String getDialogTag() {
        return getClass().getName();
    }

    @Override
    protected boolean getCanCancelOutSide() {
        return isDialogCancelable();
    }
}
