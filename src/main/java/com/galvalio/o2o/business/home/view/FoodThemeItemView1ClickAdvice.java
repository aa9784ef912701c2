/*
 * Closure holding a FoodThemeItemView$1 click. run unpacks the constructor's array into listener,
 * View and JoinPoint, passes them to the static handleClick and returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodThemeItemView1ClickAdvice extends AroundClosure {
    public FoodThemeItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodThemeItemView$1.handleClick((FoodThemeItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
