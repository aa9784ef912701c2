/*
 * An AroundClosure whose run unpacks its stored state as listener, view and join point, and calls
 * FoodMyQueueItemView$1.onCancelClick with them. The args passed to run are ignored.
 */
package com.galvalio.brand.food.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QueueItemClickClosureOne extends AroundClosure
{
    public QueueItemClickClosureOne(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        FoodMyQueueItemView$1.onCancelClick((FoodMyQueueItemView$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
