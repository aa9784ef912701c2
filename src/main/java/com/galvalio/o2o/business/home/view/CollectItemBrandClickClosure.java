package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CollectItemView$1.handleClick with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class CollectItemBrandClickClosure extends AroundClosure {
    public CollectItemBrandClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectItemView$1.handleClick((CollectItemView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
