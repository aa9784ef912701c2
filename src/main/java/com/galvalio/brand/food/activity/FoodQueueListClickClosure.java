/*
 * Holds the array built by FoodQueueListActivity$1.onClick and, when run, unpacks its three slots
 * into onClickAdvice; run ignores its own args and returns null.
 */
package com.galvalio.brand.food.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FoodQueueListClickClosure extends AroundClosure
{
    public FoodQueueListClickClosure(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodQueueListActivity$1.onClickAdvice((FoodQueueListActivity$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
