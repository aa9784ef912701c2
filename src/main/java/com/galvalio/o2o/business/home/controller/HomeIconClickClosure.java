/*
 * Closure handed to the event dispatcher; its run calls the home icon click body with the
 * listener, view and join point held in its state.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class HomeIconClickClosure extends AroundClosure {
    public HomeIconClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        HomeIconClickListener.handleClick((HomeIconClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
