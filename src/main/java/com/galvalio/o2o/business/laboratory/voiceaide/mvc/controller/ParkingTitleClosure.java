/*
 * Runs the parking title click for EventDispactherAspect: run ignores its argument and passes the
 * listener, view and join point stored at construction to ParkingTitleClickListener.executeClick.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParkingTitleClosure  extends AroundClosure {
    public ParkingTitleClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts fail if the array order differs from the one built in onClick.
        ParkingTitleClickListener.executeClick((ParkingTitleClickListener) state[0], (View)state[1], (JoinPoint) state[2]);
        return null;
    }
}
