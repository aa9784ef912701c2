/*
 * Holds the array built in FoodMyQueueActivity$1.onClick and, when run, passes its three slots to
 * onClickAdvice; run ignores its args and returns null.
 */
package com.galvalio.brand.food.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodMyQueueClickClosure extends AroundClosure
{
    public FoodMyQueueClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodMyQueueActivity$1.onClickAdvice((FoodMyQueueActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
