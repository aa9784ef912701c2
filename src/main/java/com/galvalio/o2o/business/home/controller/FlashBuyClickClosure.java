/*
 * Around-closure for flash-buy row clicks: run ignores its argument and calls
 * ItemAdapter$5.handleClick with the listener, view and join point stored in its state, in that
 * order.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FlashBuyClickClosure extends AroundClosure {
    public FlashBuyClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemAdapter$5.handleClick((ItemAdapter$5)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
