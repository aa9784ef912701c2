package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs UnknownFoodFragment$2.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class UnknownFoodFragmentClickClosure2 extends AroundClosure {
    public UnknownFoodFragmentClickClosure2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnknownFoodFragment$2.onClickBody((UnknownFoodFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
