/*
 * Defers a GalvalioTongFragment click body through an AspectJ around-closure.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link GalvalioTongFragment}
 */
public class GalvalioTongClickClosure extends AroundClosure{

    public GalvalioTongClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // The fragment, view and join point are read from state slots 0, 1 and 2. run returns null
        // because onClickBody is void.
        Object[] state = this.state;
        GalvalioTongFragment.onClickBody((GalvalioTongFragment) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
