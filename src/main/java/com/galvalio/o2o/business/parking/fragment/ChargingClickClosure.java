/*
 * AspectJ around-closure whose run ignores its args, replays a click through
 * ParkBottomFragment$6.onClickBody and always returns null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ChargingClickClosure extends AroundClosure {

    public ChargingClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the ParkBottomFragment$6 instance, the View and the JoinPoint in that
        // order, or this line throws.
        ParkBottomFragment$6.onClickBody((ParkBottomFragment$6) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
