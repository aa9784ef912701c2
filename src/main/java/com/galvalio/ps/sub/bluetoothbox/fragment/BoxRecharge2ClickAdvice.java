/*
 * Wraps BoxRechargeFragment$2's onClickBody in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRecharge2ClickAdvice extends AroundClosure {
    public BoxRecharge2ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // This expects the listener, view and join point in slots 0 to 2, and the closure always
        // yields null.
        BoxRechargeFragment$2.onClickBody((BoxRechargeFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
