/*
 * Forwards a captured FoodMapShopContainer$3 click to handleClick. Entry 0 must be that listener,
 * entry 1 the View and entry 2 the JoinPoint, or the casts throw.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodMapShopContainer3ClickAdvice extends AroundClosure {
    public FoodMapShopContainer3ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodMapShopContainer$3.handleClick((FoodMapShopContainer$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
