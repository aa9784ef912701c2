/*
 * AspectJ around-closure whose run ignores its args, replays a click through
 * ParkingChargeFragment$1.onClickBody and always returns null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ParkingChargeFragment1Invoker extends AroundClosure {

    public ParkingChargeFragment1Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the ParkingChargeFragment$1 instance, the View and the JoinPoint in that
        // order, or this line throws.
        ParkingChargeFragment$1.onClickBody((ParkingChargeFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
