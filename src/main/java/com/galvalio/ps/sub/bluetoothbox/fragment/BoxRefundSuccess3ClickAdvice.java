/*
 * Wraps BoxRefundSuccessFragment$3's queryRefundAndRecord in an AspectJ around-closure for the
 * event dispatcher.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRefundSuccess3ClickAdvice extends AroundClosure {
    public BoxRefundSuccess3ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots match the array {this, v, joinPoint} that BoxRefundSuccessFragment$3.onClick
        // builds, and the result is always null.
        BoxRefundSuccessFragment$3.queryRefundAndRecord((BoxRefundSuccessFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
