/*
 * AspectJ around-closure whose run ignores its args, replays a click through
 * ParkStateUnPaidFragment$2.onClickBody and always returns null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class UnPaidNavigateClickClosure extends AroundClosure {

    public UnPaidNavigateClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the ParkStateUnPaidFragment$2 instance, the View and the JoinPoint in
        // that order, or this call throws.
        ParkStateUnPaidFragment$2.onClickBody((ParkStateUnPaidFragment$2) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
