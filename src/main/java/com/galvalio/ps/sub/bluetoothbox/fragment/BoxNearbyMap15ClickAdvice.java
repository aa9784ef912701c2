/*
 * Wraps BoxNearbyMapFragment$15's onClickBody in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxNearbyMap15ClickAdvice extends AroundClosure {
    public BoxNearbyMap15ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The listener, view and join point are read from slots 0 to 2 in that order, and the
        // result is always null.
        BoxNearbyMapFragment$15.onClickBody((BoxNearbyMapFragment$15)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
