/*
 * AspectJ around-closure whose run unpacks its state as listener, view and join point, in that
 * order, calls StoreClickListener.handleClick, ignores its arguments and returns null.
 */
package com.galvalio.o2o.business.mycomment.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class StoreClickClosure extends AroundClosure {
    public StoreClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        StoreClickListener.handleClick((StoreClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
