package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class QnaClickClosure extends AroundClosure
{

    public QnaClickClosure(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionQNAView$1.onClickAdvice((HomeSelectionQNAView$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
