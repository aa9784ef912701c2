package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyClickClosure3 extends AroundClosure
{

    public BuyClickClosure3(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionBuyView$3.onClick_aroundBody0((HomeSelectionBuyView$3) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
