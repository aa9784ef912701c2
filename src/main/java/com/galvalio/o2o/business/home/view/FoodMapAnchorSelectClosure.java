/*
 * Closure for FoodMapAnchorItemView$2 that forwards the captured listener, View and JoinPoint to
 * handleClick_aroundBody0$advice. The state array must hold at least three entries in that order.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodMapAnchorSelectClosure extends AroundClosure {
    public FoodMapAnchorSelectClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodMapAnchorItemView$2.handleClick_aroundBody0$advice((FoodMapAnchorItemView$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
