/*
 * Wraps a book-charge click so the event dispatcher can run it: the constructor stores listener,
 * view and join point, and run casts them back and passes them to handleClick.
 */
package com.galvalio.o2o.business.parking.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BookChargeClickClosure extends AroundClosure {

    public BookChargeClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkingBookChargeClickListener.handleClick((ParkingBookChargeClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
