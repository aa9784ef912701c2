/*
 * AspectJ around-closure: run unpacks the target, view and join point from state, calls
 * H5Fragment$7.finishHostActivity_aroundBody2 with them, and returns null.
 */
package com.galvalio.o2o.h5;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class H5FragmentClickInvocation extends AroundClosure {
    public H5FragmentClickInvocation(Object[] piam) { super(piam); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        H5Fragment$7.finishHostActivity_aroundBody2((H5Fragment$7) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
