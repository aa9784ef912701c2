/*
 * Around-closure for info-area clicks: run ignores its argument and calls
 * ItemAdapter$1.handleClick with the listener, view and join point stored in its state, in that
 * order.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ShoppingInfoClickClosure extends AroundClosure {
    public ShoppingInfoClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemAdapter$1.handleClick((ItemAdapter$1)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
