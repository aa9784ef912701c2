package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs HomeNewFoodFragment$20.handleClick with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeNewFoodClickClosure extends AroundClosure {
    public HomeNewFoodClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeNewFoodFragment$20.handleClick((HomeNewFoodFragment$20) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
