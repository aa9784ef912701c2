/*
 * Wraps GoRechargeClickListener's handleClick in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxSelectAmount3ClickAdvice extends AroundClosure {
    public BoxSelectAmount3ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold a GoRechargeClickListener, a View and a JoinPoint in slots 0
        // to 2, and the result is always null.
        GoRechargeClickListener.handleClick((GoRechargeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
