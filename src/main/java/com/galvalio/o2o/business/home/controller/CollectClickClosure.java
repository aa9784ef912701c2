/*
 * Carries the listener, clicked view and join point captured by a collect-icon click, so that run
 * can later call CollectClickListener.handleClick with them.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import org.aspectj.runtime.internal.AroundClosure;

public class CollectClickClosure extends AroundClosure {


    public CollectClickClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object out__state[] = this.state;
        // The state array must hold the listener, then the view, then the join point, as built in
        // CollectClickListener.onClick, or these casts fail; args is ignored and null is returned.
        CollectClickListener.handleClick((com.galvalio.o2o.business.home.controller.CollectClickListener)out__state[0], (View)out__state[1], (org.aspectj.lang.JoinPoint)out__state[2]);
        return null;
    }
}
