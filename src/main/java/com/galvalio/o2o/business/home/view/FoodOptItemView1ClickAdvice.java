/*
 * AspectJ closure for FoodOptItemView$1 clicks. run casts the three stored values and hands them
 * to FoodOptItemView$1.handleClick, ignoring the array passed to run itself.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodOptItemView1ClickAdvice extends AroundClosure {
    public FoodOptItemView1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodOptItemView$1.handleClick((FoodOptItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
