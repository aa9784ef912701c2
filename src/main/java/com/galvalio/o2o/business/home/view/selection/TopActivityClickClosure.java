package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TopActivityClickClosure extends AroundClosure
{

    public TopActivityClickClosure(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored, and
     * null is returned.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionTopActivityView$2.onClickAdvice((HomeSelectionTopActivityView$2) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
