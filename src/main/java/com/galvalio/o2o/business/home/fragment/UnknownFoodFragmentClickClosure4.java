package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs UnknownFoodFragment$4.onClickBody with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class UnknownFoodFragmentClickClosure4 extends AroundClosure {
    public UnknownFoodFragmentClickClosure4(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        UnknownFoodFragment$4.onClickBody((UnknownFoodFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
