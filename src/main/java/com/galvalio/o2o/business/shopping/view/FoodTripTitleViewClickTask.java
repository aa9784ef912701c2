/*
 * AspectJ around closure for the food title click; when the advice proceeds, run opens the food
 * page through the listener.
 */
package com.galvalio.o2o.business.shopping.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodTripTitleViewClickTask extends AroundClosure {
    public FoodTripTitleViewClickTask(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds listener, View and JoinPoint in that order; run's own args are ignored.
        MyFoodClickListener.openMyFood((MyFoodClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
