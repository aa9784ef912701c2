/*
 * AspectJ closure that, when run, forwards the click listener, view and join point it was built
 * with to ShoppingCenterEmptyView$1.onClickAdvice.
 */
package com.galvalio.o2o.business.supermarket.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClickClosure extends AroundClosure {

    public ClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads state by position: listener, then view, then join point, which is the order
        // onClick builds the array in.
        ShoppingCenterEmptyView$1.onClickAdvice((ShoppingCenterEmptyView$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
