/*
 * Keeps the array captured at construction. On run, it calls FoodMapShopContainer$1.handleClick
 * with the first three entries as listener, View and JoinPoint, then returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodMapShopContainer1ClickAdvice extends AroundClosure {
    public FoodMapShopContainer1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodMapShopContainer$1.handleClick((FoodMapShopContainer$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
