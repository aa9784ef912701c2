/*
 * Carries a discount-row click into the event dispatcher; run unpacks the stored listener, view
 * and join point, calls ParkingDiscountClickListener.handleClick and returns null.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DiscountClickClosure extends AroundClosure {

    public DiscountClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkingDiscountClickListener.handleClick((ParkingDiscountClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
