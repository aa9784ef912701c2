/*
 * AspectJ around-closure: run unpacks the listener, clicked view and join point from state, calls
 * ConvenienceRightViewClickListener.onClick_aroundBody2 with them, and always returns null.
 */
package com.galvalio.o2o.h5;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ConvenienceRightViewClickInvocation extends AroundClosure {
    public ConvenienceRightViewClickInvocation(Object[] piam) { super(piam); }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ConvenienceRightViewClickListener.onClick_aroundBody2((ConvenienceRightViewClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
