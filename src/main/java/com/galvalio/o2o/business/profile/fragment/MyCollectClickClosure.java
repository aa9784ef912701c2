/*
 * Defers the MyCollectFragment$1 click through an AspectJ around-closure.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link MyCollectFragment$1}
 */
public class MyCollectClickClosure extends AroundClosure{

    public MyCollectClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // This calls onClickAdvice rather than onClickBody, with the listener, view and join point
        // taken from state slots 0 to 2.
        Object[] state = this.state;
        MyCollectFragment$1.onClickAdvice((MyCollectFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
