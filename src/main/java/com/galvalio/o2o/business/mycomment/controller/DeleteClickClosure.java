/*
 * AspectJ around-closure whose run unpacks its state as listener, view and join point, in that
 * order, calls DeleteClickListener.handleClick, ignores its arguments and returns null.
 */
package com.galvalio.o2o.business.mycomment.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class DeleteClickClosure extends AroundClosure {
    public DeleteClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        DeleteClickListener.handleClick((DeleteClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
