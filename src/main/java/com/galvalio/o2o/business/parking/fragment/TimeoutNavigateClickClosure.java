/*
 * AspectJ around-closure whose run ignores its args, replays a click through
 * ParkStateTimeoutFragment$2.onClickBody and always returns null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TimeoutNavigateClickClosure extends AroundClosure {

    public TimeoutNavigateClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state must hold the ParkStateTimeoutFragment$2 instance, the View and the JoinPoint in
        // that order, or this call throws.
        ParkStateTimeoutFragment$2.onClickBody((ParkStateTimeoutFragment$2) state[0], (View) state[1],
                (JoinPoint) state[2]);
        return null;
    }
}
