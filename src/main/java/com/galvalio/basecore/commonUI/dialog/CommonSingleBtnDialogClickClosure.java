/*
 * Carries a click on CommonSingleBtnDialog as an AspectJ closure. The dialog's onClick packs the
 * state array, and run unpacks it and calls handleClick.
 */
package com.galvalio.basecore.commonUI.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonSingleBtnDialogClickClosure extends AroundClosure {
    public CommonSingleBtnDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on the order built in CommonSingleBtnDialog.onClick: dialog, then view,
        // then join point.
        CommonSingleBtnDialog commonSingleBtnDialog = (CommonSingleBtnDialog) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        CommonSingleBtnDialog.handleClick(commonSingleBtnDialog, view, joinPoint);
        return null;
    }
}
