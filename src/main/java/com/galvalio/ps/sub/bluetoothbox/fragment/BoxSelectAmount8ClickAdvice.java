/*
 * Wraps RechargeClickListener's handleClick in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxSelectAmount8ClickAdvice extends AroundClosure {
    public BoxSelectAmount8ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The state array must hold a RechargeClickListener, a View and a JoinPoint in slots 0 to
        // 2, and the result is always null.
        RechargeClickListener.handleClick((RechargeClickListener)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
