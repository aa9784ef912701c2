/*
 * Holds the listener, clicked view and join point captured at click time, and when proceeded, run
 * casts them in that order and calls ParkingChargePileDetailFragment$2.onPayClicked, returning
 * null because clicks produce no result.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PileDetailClickClosure extends AroundClosure {
    public PileDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkingChargePileDetailFragment$2.onPayClicked((ParkingChargePileDetailFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
