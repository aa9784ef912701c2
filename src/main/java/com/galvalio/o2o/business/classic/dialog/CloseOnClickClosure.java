/*
 * Wraps the close-click state for an around advice: run unpacks the listener, clicked view and
 * join point saved in state, calls CouponDialogFragment$2.handleCloseClick, then returns null.
 */
package com.galvalio.o2o.business.classic.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CloseOnClickClosure extends AroundClosure {
    public CloseOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.o2o.business.classic.dialog.CouponDialogFragment$2.handleCloseClick((CouponDialogFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
