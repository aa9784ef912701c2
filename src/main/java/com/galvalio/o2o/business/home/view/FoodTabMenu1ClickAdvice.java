/*
 * When proceeded, calls FoodTabMenu$1.handleClick with the stored listener, clicked View and
 * JoinPoint, taken from state by position. run always returns null.
 */
package com.galvalio.o2o.business.home.view;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FoodTabMenu1ClickAdvice extends AroundClosure {
    public FoodTabMenu1ClickAdvice(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        FoodTabMenu$1.handleClick((FoodTabMenu$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
