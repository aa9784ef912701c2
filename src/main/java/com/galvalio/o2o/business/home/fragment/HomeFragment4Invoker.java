package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Around closure: runs HomeFragment$4.openTestPage with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeFragment4Invoker extends AroundClosure {
    public HomeFragment4Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeFragment$4.openTestPage((HomeFragment$4) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
