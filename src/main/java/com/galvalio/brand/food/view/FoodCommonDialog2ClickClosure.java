/*
 * Around closure for a FoodCommonDialog$2 click, built from a three-element state array.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodCommonDialog2ClickClosure extends AroundClosure {

    public FoodCommonDialog2ClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // The casts assume the state order instance, view, join point, and run's own argument is
       // unused.
       FoodCommonDialog$2.handleClick((FoodCommonDialog$2) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
