/*
 * Keeps the listener, view and join point from IconView$1.onClick. run ignores the args it
 * receives, casts the stored slots back in order and calls IconView$1._onClick, then returns null.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PosterClickClosure extends AroundClosure
{
    
    public PosterClickClosure(Object[] args)
    {
        super(args);
    }
    
    @Override
    public Object run(Object[] args)
    {
        Object[] state = this.state;
        IconView$1._onClick((IconView$1) state[0],
                (View) state[1], (JoinPoint) state[2]);
        return null;
    }
    
}
