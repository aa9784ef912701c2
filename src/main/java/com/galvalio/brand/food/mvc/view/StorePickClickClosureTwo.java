package com.galvalio.brand.food.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StorePickClickClosureTwo extends AroundClosure
{
    public StorePickClickClosureTwo(Object[] args)
    {
        super(args);
    }

    @Override
    public Object run(Object[] args)
    {
        // state is the array given to the constructor, in the order listener, view, join point.
        Object[] state = this.state;
        HomeRecommendStorePickDialog$2.onNextClick((HomeRecommendStorePickDialog$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
