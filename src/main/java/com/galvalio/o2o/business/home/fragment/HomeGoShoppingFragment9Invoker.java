package com.galvalio.o2o.business.home.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * Runs GoodsMoreClickListener.openBigBrandList with the listener, clicked view and join point held at indexes 0, 1 and 2.
 */
public class HomeGoShoppingFragment9Invoker extends AroundClosure {
    public HomeGoShoppingFragment9Invoker(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        GoodsMoreClickListener.openBigBrandList((GoodsMoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
