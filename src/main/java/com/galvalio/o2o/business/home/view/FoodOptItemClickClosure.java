package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs FoodOptItemView$1.handleClick with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class FoodOptItemClickClosure extends AroundClosure {
    public FoodOptItemClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodOptItemView$1.handleClick((FoodOptItemView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
