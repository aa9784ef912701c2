package com.galvalio.o2o.business.sales.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeShakeBeaconListener.onClickAction when the click dispatcher proceeds.
 */
public class HomeShakeBeaconClickClosure extends AroundClosure {

    public HomeShakeBeaconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State is ordered listener, view, join point.
        HomeShakeBeaconListener.onClickAction((HomeShakeBeaconListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
