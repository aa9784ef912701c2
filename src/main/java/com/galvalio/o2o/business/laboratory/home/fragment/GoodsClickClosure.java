/*
 * Closure for the goods button: run ignores the arguments passed to it, reads the listener, view
 * and join point given to the constructor, and calls LaboratoryFragment$2.handleClick to open the
 * goods recognition screen.
 */
package com.galvalio.o2o.business.laboratory.home.fragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GoodsClickClosure extends AroundClosure
{
    public GoodsClickClosure(Object args[])
    {
        super(args);
    }

    @Override
    public java.lang.Object run(java.lang.Object args[])
    {
        java.lang.Object values[] = state;
        LaboratoryFragment$2.handleClick((LaboratoryFragment$2)values[0], (android.view.View)values[1], (JoinPoint)values[2]);
        return null;
    }
}
