/*
 * Around closure for a FoodFilterSelectViewButton click, holding the button, the clicked view and
 * the join point.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodFilterSelectViewButtonClickClosure extends AroundClosure {

    public FoodFilterSelectViewButtonClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // run ignores its argument and passes the stored state to notifyClick in that same order.
       com.galvalio.brand.food.view.FoodFilterSelectViewButton.notifyClick((FoodFilterSelectViewButton) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
