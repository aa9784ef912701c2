/*
 * Wraps BoxRefundSuccessFragment$1's finishFragmentOnClick in an AspectJ around-closure for the
 * event dispatcher.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRefundSuccess1ClickAdvice extends AroundClosure {
    public BoxRefundSuccess1ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots match the array {this, v, joinPoint} that BoxRefundSuccessFragment$1.onClick
        // builds, and the result is always null.
        BoxRefundSuccessFragment$1.finishFragmentOnClick((BoxRefundSuccessFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
