/*
 * Wraps BoxRechargeFailedFragment$1's onClickBody in an AspectJ around-closure so the event
 * dispatcher can invoke it.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxRechargeFailed1ClickAdvice extends AroundClosure {
    public BoxRechargeFailed1ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slots 0 to 2 must hold the listener, the view and the join point, and the closure always
        // returns null.
        BoxRechargeFailedFragment$1.onClickBody((BoxRechargeFailedFragment$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
