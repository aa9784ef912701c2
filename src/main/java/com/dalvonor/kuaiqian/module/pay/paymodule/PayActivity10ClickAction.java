package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity10ClickAction extends AroundClosure {
    public PayActivity10ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the state captured at construction and ignores the run argument; slots must be
        // PayActivity$10, View, JoinPoint.
        Object[] nativeTarget = this.state;
        PayActivity$10.onClickAction((PayActivity$10) nativeTarget[0], (View) nativeTarget[1], (JoinPoint) nativeTarget[2]);
        return null;
    }
}
