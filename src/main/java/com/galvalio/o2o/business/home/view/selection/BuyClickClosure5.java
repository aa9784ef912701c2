package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyClickClosure5 extends AroundClosure
{

    public BuyClickClosure5(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionBuyView$5.onClick_aroundBody0((HomeSelectionBuyView$5) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
