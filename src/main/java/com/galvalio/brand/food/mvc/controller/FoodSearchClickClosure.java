/*
 * Carries a search-row click into the around-click dispatch: run unpacks the listener, view and
 * join point from the state array packed by FoodSearchItemClickListener.onClick and calls
 * handleClick.
 */
package com.galvalio.brand.food.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodSearchClickClosure extends AroundClosure {

    public FoodSearchClickClosure(Object[] state)  {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        Object this_ = state[0];
        ((FoodSearchItemClickListener) this_).handleClick(((FoodSearchItemClickListener) this_), (
                (View) state[1]), (JoinPoint) state[2]);
        return null;
    }
}
