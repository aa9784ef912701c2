/*
 * Wraps BoxPrepaymentSuccessFragment$2's finishOnCheckOrder in an AspectJ around-closure so the
 * event dispatcher can run that click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxPrepaymentSuccess2ClickAdvice extends AroundClosure {
    public BoxPrepaymentSuccess2ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the listener, the view and the join point in slots 0 to 2, and the
        // result is always null.
        BoxPrepaymentSuccessFragment$2.finishOnCheckOrder((BoxPrepaymentSuccessFragment$2)state[0], (View)state[1]
, (JoinPoint)state[2]);
        return null;
    }
}
