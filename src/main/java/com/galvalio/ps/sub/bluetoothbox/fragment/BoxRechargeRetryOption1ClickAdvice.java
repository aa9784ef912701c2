/*
 * Wraps BoxRechargeRetryOptionFragment$1's handleRetryClick in an AspectJ around-closure so the
 * event dispatcher can run the retry click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRechargeRetryOption1ClickAdvice extends AroundClosure {
    public BoxRechargeRetryOption1ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array holds the listener, the view and the join point in slots 0 to 2, and the
        // result is always null.
        BoxRechargeRetryOptionFragment$1.handleRetryClick((BoxRechargeRetryOptionFragment$1)state[0], (View)state[1]
, (JoinPoint)state[2]);
        return null;
    }
}
