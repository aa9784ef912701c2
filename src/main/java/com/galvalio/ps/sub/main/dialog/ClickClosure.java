/*
 * Closure that packs a dialog, its clicked view and a join point, and on run hands all three to
 * the dialog's static click dispatcher.
 */
package com.galvalio.ps.sub.main.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure{
    public ClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Indexes must match the array built in FfpayCommonTwoBtnDialogV2.onClick (dialog, view,
        // join point), or the casts throw ClassCastException.
        FfpayCommonTwoBtnDialogV2.dispatchClick((FfpayCommonTwoBtnDialogV2)closureState[0], (View)closureState[1], (JoinPoint)closureState[2]);
        return null;
    }
}
