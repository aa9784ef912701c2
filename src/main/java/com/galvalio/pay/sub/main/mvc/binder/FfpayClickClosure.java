/*
 * AspectJ around-closure for payment clicks: run ignores its arguments, casts the stored state to
 * a PayClickHandler, View and JoinPoint in that order, calls PayClickHandler.handleClick, and
 * returns null.
 */
package com.galvalio.pay.sub.main.mvc.binder;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.lang.JoinPoint;

public class FfpayClickClosure extends AroundClosure{
    public FfpayClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        PayClickHandler.handleClick((PayClickHandler)state[0],(View)state[1],(JoinPoint)state[2]);
        return null;
    }
}
