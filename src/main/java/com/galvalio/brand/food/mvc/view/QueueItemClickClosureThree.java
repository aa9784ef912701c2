/*
 * An AroundClosure whose run ignores its args, casts its stored state to listener, view and join
 * point, and passes them to FoodMyQueueItemView$3.onAdClick.
 */
package com.galvalio.brand.food.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueueItemClickClosureThree extends AroundClosure
{
    public QueueItemClickClosureThree(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodMyQueueItemView$3.onAdClick((FoodMyQueueItemView$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
