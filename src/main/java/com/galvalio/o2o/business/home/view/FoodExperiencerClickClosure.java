package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodExperiencerClickClosure extends AroundClosure {
    public FoodExperiencerClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // State slot order must be target, view, join point, matching the casts, or
        // ClassCastException is thrown.
        Object[] state = this.state;
        FoodExperiencerItemView$1.handleClick_aroundBody0$advice((FoodExperiencerItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
