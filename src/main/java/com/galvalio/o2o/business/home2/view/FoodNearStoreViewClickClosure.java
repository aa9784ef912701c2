/*
 * Closure whose state must hold a listener, a view and a join point, in that order; run hands them
 * to FoodNearStoreClickListener.handleClick and returns null, whatever args it gets.
 */
package com.galvalio.o2o.business.home2.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodNearStoreViewClickClosure extends AroundClosure {
    public FoodNearStoreViewClickClosure(Object[] state) {
        super(state);
        
    }
    
    @Override
    public Object run(Object[] args) {
        Object target = state[0];
        Object view = state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        FoodNearStoreClickListener.handleClick(
        (FoodNearStoreClickListener) target,
    (View) view,
    joinPoint
    );
        return null;
    }
}
