/*
 * Wraps BoxRechargeFragment$3's onClickBody in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRecharge3ClickAdvice extends AroundClosure {
    public BoxRecharge3ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // This expects the listener, view and join point in slots 0 to 2, and the closure always
        // yields null.
        BoxRechargeFragment$3.onClickBody((BoxRechargeFragment$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
