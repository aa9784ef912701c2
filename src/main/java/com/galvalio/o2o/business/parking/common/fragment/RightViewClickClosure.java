package com.galvalio.o2o.business.parking.common.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around-closure for the nearby right view; its state holds the listener, the clicked view and
 * the join point.
 */
public class RightViewClickClosure extends AroundClosure {
    public RightViewClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkH5Fragment$RightViewCreator$1.openNearbyMap((ParkH5Fragment$RightViewCreator$1) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
