package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity2Inner1ClickAction extends AroundClosure {
    public PayActivity2Inner1ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads this.state, not the run argument; a ClassCastException follows unless the slots
        // hold PayActivity$2$1, View, JoinPoint.
        Object[] nativeTarget = this.state;
        PayActivity$2$1.onClickAction((PayActivity$2$1) nativeTarget[0], (View) nativeTarget[1], (JoinPoint) nativeTarget[2]);
        return null;
    }
}
