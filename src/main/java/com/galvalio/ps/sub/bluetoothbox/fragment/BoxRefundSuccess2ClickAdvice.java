/*
 * Wraps BoxRefundSuccessFragment$2's recordMoreAndFinish in an AspectJ around-closure for the
 * event dispatcher.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRefundSuccess2ClickAdvice extends AroundClosure {
    public BoxRefundSuccess2ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The slots match the array {this, v, joinPoint} that BoxRefundSuccessFragment$2.onClick
        // builds, and the result is always null.
        BoxRefundSuccessFragment$2.recordMoreAndFinish((BoxRefundSuccessFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
