/*
 * Closure that performs a navigation icon click: run ignores its argument array and calls
 * NavImageItemBinder.onItemClick with the binder, view and join point stored at construction.
 */
package com.galvalio.o2o.business.smartlife.mvc.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavClickClosure extends AroundClosure {

    public NavClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavImageItemBinder.onItemClick((NavImageItemBinder) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }

}
