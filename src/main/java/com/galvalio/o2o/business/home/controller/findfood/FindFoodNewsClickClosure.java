/*
 * Holds the listener, view and join point for one article click. run ignores its argument, calls
 * FindFoodNewsBinder$1.handleClick with the stored state and returns null.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FindFoodNewsClickClosure extends AroundClosure {
    public FindFoodNewsClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FindFoodNewsBinder$1.handleClick((FindFoodNewsBinder$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
