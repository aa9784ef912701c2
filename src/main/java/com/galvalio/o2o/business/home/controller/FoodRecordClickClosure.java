/*
 * Closure given to the event dispatcher; its run calls the food record click body with the
 * listener, view and join point stored in its state, then returns null.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodRecordClickClosure extends AroundClosure {
    public FoodRecordClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodRecordClickListener.handleClick((FoodRecordClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
