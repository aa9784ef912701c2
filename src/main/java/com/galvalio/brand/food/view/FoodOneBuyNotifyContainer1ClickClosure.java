/*
 * Around closure for a FoodOneBuyNotifyContainer$1 click, built from a three-element state array.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodOneBuyNotifyContainer1ClickClosure extends AroundClosure {

    public FoodOneBuyNotifyContainer1ClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // The casts assume the state order instance, view, join point, and run's own argument is
       // unused.
       FoodOneBuyNotifyContainer$1.handleClick((FoodOneBuyNotifyContainer$1) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
