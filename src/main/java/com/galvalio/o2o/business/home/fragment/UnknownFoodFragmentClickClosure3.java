package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs UnknownFoodFragment$3.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class UnknownFoodFragmentClickClosure3 extends AroundClosure {
    public UnknownFoodFragmentClickClosure3(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnknownFoodFragment$3.onClickBody((UnknownFoodFragment$3) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
