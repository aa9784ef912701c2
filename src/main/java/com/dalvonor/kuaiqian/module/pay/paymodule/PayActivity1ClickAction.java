package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity1ClickAction extends AroundClosure {
    public PayActivity1ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the state captured at construction and ignores the run argument; slots must be
        // PayActivity$1, View, JoinPoint.
        Object[] nativeTarget = this.state;
        PayActivity$1.onClickAction((PayActivity$1) nativeTarget[0], (View) nativeTarget[1], (JoinPoint) nativeTarget[2]);
        // Always returns null, so whatever onClick might produce never reaches the proceed caller.
        return null;
    }
}
