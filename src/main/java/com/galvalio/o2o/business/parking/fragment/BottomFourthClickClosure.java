/*
 * Holds the listener, clicked view and join point captured at click time, and when proceeded, run
 * casts them in that order and calls ParkBottomFragment$4.onClickBody, returning null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BottomFourthClickClosure extends AroundClosure {
    public BottomFourthClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ParkBottomFragment$4.onClickBody((ParkBottomFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
