/*
 * Around-closure for the store click: run unpacks its saved state as listener, view and join
 * point, in that order, and calls handleShopClick with them.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodStoreShopClickClosure extends AroundClosure {
    public FoodStoreShopClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodStoreShopClickListener.handleShopClick((FoodStoreShopClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
