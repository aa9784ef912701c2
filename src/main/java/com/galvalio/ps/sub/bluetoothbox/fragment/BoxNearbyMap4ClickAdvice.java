/*
 * Wraps BoxNearbyMapFragment$4's onClickBody in an AspectJ around-closure so a dispatcher can run
 * the click body.
 */
package com.galvalio.ps.sub.bluetoothbox.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BoxNearbyMap4ClickAdvice extends AroundClosure {
    public BoxNearbyMap4ClickAdvice(Object args[]) {
        super(args);
    }


    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The listener, view and join point are read from slots 0 to 2 in that order, and the
        // result is always null.
        BoxNearbyMapFragment$4.onClickBody((BoxNearbyMapFragment$4)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
