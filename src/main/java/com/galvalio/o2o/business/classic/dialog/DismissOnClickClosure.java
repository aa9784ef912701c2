/*
 * Holds the "more"-click state for an around advice: run casts the saved listener, view and join
 * point out of state, calls CouponDialogFragment$1.handleMoreClick, then returns null.
 */
package com.galvalio.o2o.business.classic.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DismissOnClickClosure extends AroundClosure {
    public DismissOnClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        com.galvalio.o2o.business.classic.dialog.CouponDialogFragment$1.handleMoreClick((CouponDialogFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
