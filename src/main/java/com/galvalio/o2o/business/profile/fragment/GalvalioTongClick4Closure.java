/*
 * Carries a GalvalioTongFragment$4 click through an AspectJ around-closure until the advice runs
 * it.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link GalvalioTongFragment$4}
 */
public class GalvalioTongClick4Closure extends AroundClosure{

    public GalvalioTongClick4Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slots 0 to 2 supply the listener, view and join point. The run args are unused,
        // and the void body makes the result null.
        Object[] state = this.state;
        GalvalioTongFragment$4.onClickBody((GalvalioTongFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
