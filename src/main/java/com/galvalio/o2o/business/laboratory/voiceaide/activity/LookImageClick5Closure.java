/*
 * Holds the listener, view and join point given at construction. run ignores its argument, casts
 * that state back by position and calls LookImageActivity$5.handleClick, returning null.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class LookImageClick5Closure extends AroundClosure {
    public LookImageClick5Closure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        LookImageActivity$5.handleClick((LookImageActivity$5) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
