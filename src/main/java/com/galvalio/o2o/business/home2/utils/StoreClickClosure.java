/*
 * Around closure that calls handleStoreClick with state[0] cast to StoreClickListener, state[1] to
 * View and state[2] to JoinPoint, then returns null.
 */
package com.galvalio.o2o.business.home2.utils;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StoreClickClosure extends AroundClosure {
    public StoreClickClosure(Object[] state) {
        super(state);
    }
    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreClickListener.handleStoreClick((StoreClickListener) state[0], (View) state[1], (JoinPoint)state[2]);

        return null;
    }
}
