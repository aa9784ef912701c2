/*
 * AspectJ around-closure: run unpacks the listener, clicked view and join point from state, calls
 * H5FloatingBallClickListener.onClick_aroundBody2 with them, and always returns null.
 */
package com.galvalio.o2o.h5;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class H5ActivityClickInvocation extends AroundClosure {
    public H5ActivityClickInvocation(Object[] piam) { super(piam); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        H5FloatingBallClickListener.onClick_aroundBody2((H5FloatingBallClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
