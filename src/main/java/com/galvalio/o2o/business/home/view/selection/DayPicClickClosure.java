package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class DayPicClickClosure extends AroundClosure
{

    public DayPicClickClosure(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionDayPicView$1.handleClick((HomeSelectionDayPicView$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
