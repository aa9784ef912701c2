package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CollectItemView$2.handleClick with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class CollectItemStoreClickClosure extends AroundClosure {
    public CollectItemStoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectItemView$2.handleClick((CollectItemView$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
