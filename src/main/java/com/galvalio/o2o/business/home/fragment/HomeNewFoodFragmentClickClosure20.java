/*
 * Around-advice closure for one click: run ignores its args and passes the listener, view and join
 * point held in state[0], state[1] and state[2] to HomeNewFoodFragment$20.handleClick, then
 * returns null.
 */
package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeNewFoodFragmentClickClosure20 extends AroundClosure {
    public HomeNewFoodFragmentClickClosure20(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeNewFoodFragment$20.handleClick((HomeNewFoodFragment$20) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
