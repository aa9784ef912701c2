/*
 * Around closure for the reset button of FoodFilterSelectView, holding the listener, the clicked
 * view and the join point.
 */
package com.galvalio.brand.food.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodFilterSelectOtherClickClosure extends AroundClosure {

    public FoodFilterSelectOtherClickClosure(Object[] state){
       super(state);
    }

    @Override
    public Object run(Object[] parmeter) {
       Object[] state = this.state;
       // run ignores its argument and forwards the stored state to resetAll in that same order.
       com.galvalio.brand.food.view.FoodFilterSelectView.OnResetButtonClickListener.resetAll((FoodFilterSelectView.OnResetButtonClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
       return null;
    }
}
