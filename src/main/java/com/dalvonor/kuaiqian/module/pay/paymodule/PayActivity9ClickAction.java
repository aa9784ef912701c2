package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity9ClickAction extends AroundClosure {
    public PayActivity9ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the state captured at construction and ignores the run argument; slots must be
        // PayActivity9, View, JoinPoint.
        Object[] nativeTarget = this.state;
        com.dalvonor.kuaiqian.module.pay.paymodule.PayActivity9.onClick((PayActivity9) nativeTarget[0], (View) nativeTarget[1], (JoinPoint) nativeTarget[2]);
        return null;
    }
}
