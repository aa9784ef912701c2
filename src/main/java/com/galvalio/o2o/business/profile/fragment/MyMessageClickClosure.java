/*
 * Defers the MyMessageFragment$1 click through an AspectJ around-closure.
 */
package com.galvalio.o2o.business.profile.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * {@link MyMessageFragment$1}
 */
public class MyMessageClickClosure extends AroundClosure{

    public MyMessageClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // This calls onClickAdvice rather than onClickBody, with the listener, view and join point
        // taken from state slots 0 to 2.
        Object[] state = this.state;
        MyMessageFragment$1.onClickAdvice((MyMessageFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
