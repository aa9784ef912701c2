package com.galvalio.o2o.business.home.view.selection;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieClickClosure1 extends AroundClosure
{

    public MovieClickClosure1(Object[] state)
    {
        super(state);
    }   

    /**
     * Reads listener, view and join point from state, in that order. args is ignored.
     */
    @Override
    public Object run(Object[] args)
    {
        HomeSelectionMovieView$1.handleClick((HomeSelectionMovieView$1) state[0],(View)state[1],(JoinPoint) state[2]);
        return null;
    }

}
