/*
 * Holds the listener, clicked view and join point captured at click time, and when proceeded, run
 * casts them in that order and calls NavigateFragment$2.handleClick, returning null.
 */
package com.galvalio.o2o.business.parking.fragment;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class NavigateClickClosure extends AroundClosure {
    public NavigateClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        NavigateFragment$2.handleClick((NavigateFragment$2) state[0], (View) state[1], (JoinPoint) state[2]);
        return null;
    }
}
