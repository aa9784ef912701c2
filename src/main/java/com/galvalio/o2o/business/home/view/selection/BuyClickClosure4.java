package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class BuyClickClosure4 extends AroundClosure
{

    public BuyClickClosure4(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionBuyView$4.onClick_aroundBody0((HomeSelectionBuyView$4) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
