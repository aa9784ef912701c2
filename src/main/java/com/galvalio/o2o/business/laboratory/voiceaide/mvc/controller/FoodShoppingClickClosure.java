/*
 * An AspectJ around-closure whose state holds a FoodShoppingController$1 listener, the clicked
 * View and its JoinPoint, in that order; run ignores its own arguments, calls openDetail with
 * these three and returns null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodShoppingClickClosure extends AroundClosure {
    public FoodShoppingClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodShoppingController$1.openDetail((FoodShoppingController$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
