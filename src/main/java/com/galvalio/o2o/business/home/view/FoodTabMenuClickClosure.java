package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs FoodTabMenu$1.handleClick with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class FoodTabMenuClickClosure extends AroundClosure {
    public FoodTabMenuClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodTabMenu$1.handleClick((FoodTabMenu$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
