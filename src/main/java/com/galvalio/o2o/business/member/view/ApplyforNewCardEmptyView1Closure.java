/*
 * Wraps a click on ApplyforNewCardEmptyView$1 as an AspectJ AroundClosure, so that running the
 * closure forwards the saved listener, view and join point to handleClick.
 */
package com.galvalio.o2o.business.member.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ApplyforNewCardEmptyView1Closure extends AroundClosure {
    public ApplyforNewCardEmptyView1Closure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // Reads the arguments from this.state as saved by the constructor and ignores the run
        // parameter; a null return suits a void target.
        ApplyforNewCardEmptyView$1.handleClick((ApplyforNewCardEmptyView$1)this.state[0], (View)this.state[1], (JoinPoint)this.state[2]);
        return null;
    }
}
