package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs SquareClickListener.openSquareDetail with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeGoShoppingFragment3Invoker extends AroundClosure {
    public HomeGoShoppingFragment3Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        SquareClickListener.openSquareDetail((SquareClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
