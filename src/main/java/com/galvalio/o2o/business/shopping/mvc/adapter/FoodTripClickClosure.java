/*
 * Carries one pending FreeFoodClickListener click as an AroundClosure. run reads the listener,
 * view and join point from the state array in that fixed order, calls openTrialAndTrack and
 * returns null.
 */
package com.galvalio.o2o.business.shopping.mvc.adapter;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodTripClickClosure extends AroundClosure {
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FreeFoodClickListener.openTrialAndTrack((FreeFoodClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

    public FoodTripClickClosure(Object[] closureArgs) {
        super(closureArgs);
    }
}
