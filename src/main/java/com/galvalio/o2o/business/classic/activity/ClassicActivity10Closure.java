/*
 * Lets ClickAspect run ClassicActivity$10's click handler by unpacking the state array given at
 * construction into handleClick's three arguments.
 */
package com.galvalio.o2o.business.classic.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ClassicActivity10Closure extends AroundClosure
{
    public ClassicActivity10Closure(final Object[] state) {
        super(state);
    }
    
    @Override
    public Object run(final Object[] state) {
        // Reads the array stored by the constructor and ignores the argument passed to run.
        final Object[] state2 = this.state;
        ClassicActivity$10.handleClick((ClassicActivity$10)state2[0], (View)state2[1], (JoinPoint)state2[2]);
        return null;
    }
}
