package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PlazaParkingClickClosure2 extends AroundClosure
{

    public PlazaParkingClickClosure2(Object[] state)
    {
        super(state);
    }   

    /**
     * The state layout is fixed by SelectionPlazaParkingView$2.onClick: listener, view, join
     * point. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        SelectionPlazaParkingView$2.onMoreClickBody((SelectionPlazaParkingView$2) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

    
}
