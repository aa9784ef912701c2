package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SquareMoreClickListener.openPlazaList with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeGoShoppingFragment7Invoker extends AroundClosure {
    public HomeGoShoppingFragment7Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SquareMoreClickListener.openPlazaList((SquareMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
