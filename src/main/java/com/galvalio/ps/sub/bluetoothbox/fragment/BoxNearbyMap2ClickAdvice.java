/*
 * Wraps BoxNearbyMapFragment$2's onClickBody in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxNearbyMap2ClickAdvice extends AroundClosure {
    public BoxNearbyMap2ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The listener, view and join point are read from slots 0 to 2 in that order, and the
        // result is always null.
        BoxNearbyMapFragment$2.onClickBody((BoxNearbyMapFragment$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
