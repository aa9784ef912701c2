/*
 * Around-closure for activity-row clicks: run ignores its argument and calls
 * ItemAdapter$2.handleClick with the listener, view and join point stored in its state, in that
 * order.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ActivityClickClosure extends AroundClosure {
    public ActivityClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemAdapter$2.handleClick((ItemAdapter$2)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
