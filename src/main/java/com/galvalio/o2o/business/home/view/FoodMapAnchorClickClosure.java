/*
 * Replays a FoodMapAnchorItemView$1 click. run casts the stored entries to listener, View and
 * JoinPoint and passes them to handleClick_aroundBody2$advice; its own argument array goes unused.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodMapAnchorClickClosure extends AroundClosure {
    public FoodMapAnchorClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodMapAnchorItemView$1.handleClick_aroundBody2$advice((FoodMapAnchorItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
