/*
 * Carries the array built in FoodHomeActivity$1.onClick and, when run, unpacks its three slots
 * into onClickAdvice; run ignores its own args and returns null.
 */
package com.galvalio.brand.food.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodHomeClickClosure extends AroundClosure
{
    public FoodHomeClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodHomeActivity$1.onClickAdvice((FoodHomeActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
