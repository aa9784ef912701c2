/*
 * AspectJ around-closure that unpacks the listener, view and join point stored by
 * StoreDetailClickListener.onClick, in that order, and runs onStoreClick; run's own arguments are
 * ignored.
 */
package com.galvalio.o2o.business.laboratory.camera;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreDetailClickClosure extends AroundClosure {

    public StoreDetailClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreDetailClickListener.onStoreClick((StoreDetailClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
