package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs CollectStoreItemView.handleClick with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class CollectStoreItemViewClickClosure extends AroundClosure {
    public CollectStoreItemViewClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        CollectStoreItemView.handleClick((CollectStoreItemView) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
