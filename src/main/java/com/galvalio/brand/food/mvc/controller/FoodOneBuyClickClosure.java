/*
 * Holds the listener, the clicked view and the join point in its state array, in that order, and
 * its run passes them to FoodOneBuyItemClickListener.performClick; run ignores its arguments and
 * returns null.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodOneBuyClickClosure extends AroundClosure {

    public FoodOneBuyClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodOneBuyItemClickListener.performClick((FoodOneBuyItemClickListener) state[0],
                                                 (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
