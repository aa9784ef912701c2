package com.dalvonor.kuaiqian.module.pay.paymodule;

import android.view.View;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PayActivity2Inner2ClickAction extends AroundClosure {
    public PayActivity2Inner2ClickAction(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads this.state, not the run argument; a ClassCastException follows unless the slots
        // hold PayActivity$2$2, View, JoinPoint.
        Object[] nativeTarget = this.state;
        PayActivity$2$2.onClickAction((PayActivity$2$2) nativeTarget[0], (View) nativeTarget[1], (JoinPoint) nativeTarget[2]);
        return null;
    }
}
