package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaParkingClickClosure1 extends AroundClosure
{

    public PlazaParkingClickClosure1(Object[] state)
    {
        super(state);
    }   

    /**
     * The state layout is fixed by SelectionPlazaParkingView$1.onClick: listener, view, join
     * point. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        SelectionPlazaParkingView$1.onPlazaClickBody((SelectionPlazaParkingView$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

    
}
