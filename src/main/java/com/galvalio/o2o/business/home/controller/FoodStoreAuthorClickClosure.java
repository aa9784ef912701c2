/*
 * Around-closure that runs the author click handling. Its saved state holds the listener, the
 * clicked view and the join point, in that order, and run passes them to handleAuthorClick.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodStoreAuthorClickClosure extends AroundClosure {

    public FoodStoreAuthorClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodStoreAuthorClickListener.handleAuthorClick((FoodStoreAuthorClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
