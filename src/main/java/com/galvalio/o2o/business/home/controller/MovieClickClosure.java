/*
 * Around-closure for film-row clicks: run ignores its argument and calls ItemAdapter$3.handleClick
 * with the listener, view and join point stored in its state, in that order.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MovieClickClosure extends AroundClosure {
    public MovieClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ItemAdapter$3.handleClick((ItemAdapter$3)state[0], (View)state[1], (JoinPoint)state[2]);
        return null;
    }
}
