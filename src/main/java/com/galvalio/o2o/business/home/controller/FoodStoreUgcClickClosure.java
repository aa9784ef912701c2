/*
 * Around-closure for the article click: run reads listener, view and join point from its saved
 * state, in that order, and calls handleUgcClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodStoreUgcClickClosure extends AroundClosure {
    public FoodStoreUgcClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodStoreUgcClickListener.handleUgcClick((FoodStoreUgcClickListener) state[0],(View)state[1] , (JoinPoint) state[2]);
        return null;
    }
}
