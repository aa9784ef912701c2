package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OldNewsClickClosure extends AroundClosure
{

    public OldNewsClickClosure(Object[] state)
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
        HomeSelectionOldNewsCollectionView$1.onClickAdvice((HomeSelectionOldNewsCollectionView$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
