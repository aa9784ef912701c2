/*
 * AspectJ around-closure whose run ignores its args, replays a click through
 * ParkPayFragment$1.performClick and always returns null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParkPayFragment1Invoker extends AroundClosure {

    public ParkPayFragment1Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the ParkPayFragment$1 instance, the View and the JoinPoint in that
        // order, or this line throws.
        ParkPayFragment$1.performClick((ParkPayFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
