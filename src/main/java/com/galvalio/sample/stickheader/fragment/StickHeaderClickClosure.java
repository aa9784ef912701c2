/*
 * Closure handed to the click dispatcher. run ignores its argument and calls onClickAdvice with
 * the constructor's state array, read as listener, view and join point in that order.
 */
package com.galvalio.sample.stickheader.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class StickHeaderClickClosure extends AroundClosure {
    public StickHeaderClickClosure(Object[] args) {
        super(args);
    }

    @Override public Object run(Object[] args) {
        Object[] state = this.state;
        SampleStickHeaderFragment$1.onClickAdvice((SampleStickHeaderFragment$1) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
