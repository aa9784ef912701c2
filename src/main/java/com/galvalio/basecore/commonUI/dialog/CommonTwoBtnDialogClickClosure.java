/*
 * Carries a click on CommonTwoBtnDialog as an AspectJ closure. The dialog's onClick packs the
 * state array, and run unpacks it and calls handleClick.
 */
package com.galvalio.basecore.commonUI.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CommonTwoBtnDialogClickClosure extends AroundClosure {
    public CommonTwoBtnDialogClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        // The casts depend on the order built in CommonTwoBtnDialog.onClick: dialog, then view,
        // then join point.
        CommonTwoBtnDialog commonTwoBtnDialog = (CommonTwoBtnDialog) this.state[0];
        View view = (View) this.state[1];
        JoinPoint joinPoint = (JoinPoint) this.state[2];
        CommonTwoBtnDialog.handleClick(commonTwoBtnDialog, view, joinPoint);
        return null;
    }
}
