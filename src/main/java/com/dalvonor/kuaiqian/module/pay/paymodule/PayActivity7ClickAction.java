package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity7ClickAction extends AroundClosure {
    public PayActivity7ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Uses the state captured at construction and ignores the run argument; slots must be
        // PayActivity$7, View, JoinPoint.
        Object[] nativeTarget = this.state;
        PayActivity$7.onClickAction((PayActivity$7) nativeTarget[0], (View) nativeTarget[1], (JoinPoint) nativeTarget[2]);
        return null;
    }
}
