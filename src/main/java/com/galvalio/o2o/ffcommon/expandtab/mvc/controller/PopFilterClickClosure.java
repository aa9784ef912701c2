/*
 * Carries a listener, its clicked View and a JoinPoint in a state array; run unpacks them in that
 * slot order and passes them to PopFilterClickListener.handleClick, then returns null.
 */
package com.galvalio.o2o.ffcommon.expandtab.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopFilterClickClosure extends AroundClosure {

    public PopFilterClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PopFilterClickListener.handleClick(
                (PopFilterClickListener) state[0],
                (View) state[1],
                (JoinPoint) state[2]
        );
        return null;
    }
}
