/*
 * Adapts an AspectJ around-advice closure so that, when the advice proceeds, the dialog's static
 * onItemClick handler runs with the values captured at construction.
 */
package com.galvalio.ps.sub.lifepayment.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickTrackingInvoker extends AroundClosure {


    public ClickTrackingInvoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // run ignores its argument and reads the constructor array, which must hold the dialog,
        // the view and the JoinPoint at indices 0, 1 and 2; anything else fails the casts or
        // indexing.
        Object[] totalState = this.state;
        EditOrDeleteAccountDialog.onItemClick((EditOrDeleteAccountDialog) totalState[0], (View) totalState[1], (JoinPoint) totalState[2]);
        return null;
    }
}
