/*
 * An AspectJ around-closure whose run ignores its arguments and calls
 * GoShoppingController$1.onClickBody with the listener, view and join point that
 * GoShoppingController$1.onClick packed into state.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaClickClosure extends AroundClosure {
    public PlazaClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The casts rely on that packing order; it returns null because the wrapped onClick is
        // void.
        GoShoppingController$1.onClickBody((GoShoppingController$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
